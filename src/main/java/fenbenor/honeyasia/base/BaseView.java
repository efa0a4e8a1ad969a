/*
 * View contract typed by its presenter T, plus an unauthorized hook.
 */
package fenbenor.honeyasia.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
    void onUnAuthorized();
}
