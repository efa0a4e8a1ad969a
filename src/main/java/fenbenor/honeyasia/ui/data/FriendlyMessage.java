package fenbenor.honeyasia.ui.data;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * A chat message, stored as a Firestore document in rooms/{roomId}/messages. type is one of
 * message, sticker, sendgift, image, video, calllog, matched, superlike, timebreak; contentUrl
 * holds the sticker, gift, image or video URL. The server sets createdAt and updatedAt.
 */
public class FriendlyMessage {
    public String id;
    private String message;
    private String type;
    private String room;
    private String contentUrl;
    private String from;
    private String to;
    private boolean seen;
    private boolean deleted;
    @ServerTimestamp
    private Date createdAt;
    @ServerTimestamp
    private Date updatedAt;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
