package fenbenor.honeyasia.ui.data;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

/**
 * A chat room, stored as the Firestore document rooms/{code}: code is the two user ids in sorted
 * order joined by "-", users the two ids. A room that is written is not deleted, and the server
 * sets its updatedAt.
 */
public class RoomFirebaseObject {
    private String code;
    private List<String> users;
    private FriendlyMessage lastMessage;
    private boolean deleted;
    @ServerTimestamp
    private Date updatedAt;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public FriendlyMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(FriendlyMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
