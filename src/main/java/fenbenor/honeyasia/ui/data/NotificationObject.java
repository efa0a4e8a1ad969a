/*
 * Represents one notification item parsed by Gson, with a nested sender whose id, name, online
 * flag and photo albums are read through delegating getters. lastMessage, isSeen and type carry no
 * SerializedName and are set through their setters. The sender-based getters all dereference
 * sender without a check, so they need a non-null sender. getSenderAvatar also needs a non-null
 * albums list.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationObject {

    @SerializedName("_id")
    String notiId;
    @SerializedName("user")
    String myUserId;
    @SerializedName("name")
    String honeyName;
    @SerializedName("notification")
    String notification;
    @SerializedName("createdAt")
    String createAt;
    /**
     * Server-side unseen count from unseen_count; it is independent of the local isSeen flag.
     */
    @SerializedName("unseen_count")
    int unSeenCount;
    @SerializedName("roomId")
    String roomId;
    /**
     * Parsed from the sender key; callers usually reach its data through the delegating getters
     * below.
     */
    @SerializedName("sender")
    NotificationSenderObject sender;
    String lastMessage;
    boolean isSeen;
    String type;

    public String getNotiId() {
        return notiId;
    }

    public void setNotiId(String notiId) {
        this.notiId = notiId;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public String getHoneyName() {
        return honeyName;
    }

    public void setHoneyName(String honeyName) {
        this.honeyName = honeyName;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getUnSeenCount() {
        return unSeenCount;
    }

    public void setUnSeenCount(int unSeenCount) {
        this.unSeenCount = unSeenCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public NotificationSenderObject getSender() {
        return sender;
    }

    public void setSender(NotificationSenderObject sender) {
        this.sender = sender;
    }

    public String getSenderUserId() {
        return this.sender.senderUserId;
    }

    public boolean isSenderOnline() {
        return this.sender.online;
    }

    /**
     * Scans every album photo and keeps the getX3 value of each photo whose getIdx is 0. If
     * several match, the last one wins; with none, the result is the empty string. Example: albums
     * with idx 2, 0, 1 return the second photo's getX3 value.
     */
    public String getSenderAvatar() {
        String avatarUrl = "";
        if(this.sender.albums.size() > 0) {
            for (int i=0; i<this.sender.albums.size(); i++) {
                if(this.sender.albums.get(i).getIdx() == 0) {
                    avatarUrl = this.sender.albums.get(i).getX3();
                }
            }
        }
        return avatarUrl;
    }

    public String getSenderName() {
        return this.sender.name;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Inner class tied to its enclosing notification; its fields map the sender's _id, name,
     * online and albums keys.
     */
    private class NotificationSenderObject {
        @SerializedName("_id")
        String senderUserId;
        @SerializedName("name")
        String name;
        @SerializedName("online")
        boolean online;
        @SerializedName("albums")
        List<Photo> albums;

        public String getSenderUserId() {
            return senderUserId;
        }

        public void setSenderUserId(String senderUserId) {
            this.senderUserId = senderUserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public List<Photo> getAlbums() {
            return albums;
        }

        public void setAlbums(List<Photo> albums) {
            this.albums = albums;
        }
    }
}
