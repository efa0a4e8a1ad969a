package fenbenor.honeyasia.adapter;

/**
 * Implemented by view holders that react when a drag starts and ends.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Đổi màu khi bắt đầu drop
     */
    void onItemSelected(int position);

    /**
     * Drop ok
     */
    void onItemClear(int position);

}
