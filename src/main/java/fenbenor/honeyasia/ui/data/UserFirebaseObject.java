/*
 * Holds a user's name, avatar and online flag; only getters are declared, so code outside this
 * package cannot change them.
 */
package fenbenor.honeyasia.ui.data;

/**
 * A user's Firestore document users/{id}.
 */
public class UserFirebaseObject {
    String name;
    String avatar;
    boolean online;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isOnline() {
        return online;
    }
}
