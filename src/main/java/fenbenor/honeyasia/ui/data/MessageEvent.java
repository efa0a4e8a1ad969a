/*
 * Carries one call's duration, its started, picked-up and stopped times, and who stopped it, all
 * set together by the constructor.
 */
package fenbenor.honeyasia.ui.data;

public class MessageEvent {

    public int duration;
    public long startedAt;
    public long pickUpAt;
    public long stopedAt;
    public String stopedBy;


    public MessageEvent(int duration, long startedAt, long pickUpAt, long stopedAt, String stopedBy) {
        this.duration = duration;
        this.startedAt = startedAt;
        this.pickUpAt = pickUpAt;
        this.stopedAt = stopedAt;
        this.stopedBy = stopedBy;
    }
}
