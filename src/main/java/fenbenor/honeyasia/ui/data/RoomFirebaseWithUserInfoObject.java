/*
 * Combines a chat room's id and last-message state with the other user's id, name, avatar and
 * online status for display. Every field is plain get and set except the avatar, whose getter
 * turns a relative path into a full URL. The stored avatar field keeps the raw value as set.
 */
package fenbenor.honeyasia.ui.data;

import java.util.Date;

public class RoomFirebaseWithUserInfoObject {
    String roomId;
    String honeyId;
    String honeyAvatar;
    boolean honeyOnlineStatus;
    String honeyName;
    String lastMessage;
    String lastMessageType;
    boolean lastMessageSeen;
    String to;
    Date updatedAt;

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getHoneyId() {
        return honeyId;
    }

    public void setHoneyId(String honeyId) {
        this.honeyId = honeyId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Null gives the empty string. Empty values and values starting with http, which also covers
     * https, come back unchanged. Anything else gets the API host prepended. Example: "/a/b.jpg"
     * becomes the host followed by "/a/b.jpg", so this getter may differ from what setHoneyAvatar
     * received.
     */
    public String getHoneyAvatar() {
        String fullUrl;
        if(honeyAvatar != null) {
            if(honeyAvatar.isEmpty() || honeyAvatar.startsWith("http")) {
                fullUrl = honeyAvatar;
            }else {
                // Relative paths are resolved against the API host
                fullUrl = "https://api.chatapp.example" + honeyAvatar;
            }
        }else {
            fullUrl = "";
        }
        return fullUrl;
    }

    public void setHoneyAvatar(String honeyAvatar) {
        this.honeyAvatar = honeyAvatar;
    }

    public boolean isHoneyOnlineStatus() {
        return honeyOnlineStatus;
    }

    public void setHoneyOnlineStatus(boolean honeyOnlineStatus) {
        this.honeyOnlineStatus = honeyOnlineStatus;
    }

    public String getHoneyName() {
        return honeyName;
    }

    public void setHoneyName(String honeyName) {
        this.honeyName = honeyName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastMessageType() {
        return lastMessageType;
    }

    public void setLastMessageType(String lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public boolean isLastMessageSeen() {
        return lastMessageSeen;
    }

    public void setLastMessageSeen(boolean lastMessageSeen) {
        this.lastMessageSeen = lastMessageSeen;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
