/*
 * Wraps Firestore access for chat: the "rooms" collection holds one document per room, each with a
 * "messages" subcollection, and users live in a separate collection. A lazily created singleton
 * hands out collection references and performs the writes. sendMessage adds a message, preceded by
 * a "timebreak" marker when needed, and then copies the message's fields into the room's
 * lastMessage summary. The mark methods update seen or deleted flags. Only the summary update in
 * sendMessage reports completion, through the caller's listener; every other write is started
 * without waiting for its result.
 */
package fenbenor.honeyasia.utils;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;

import fenbenor.honeyasia.ui.data.FriendlyMessage;
import fenbenor.honeyasia.ui.data.RoomFirebaseObject;

public class FireBaseStoreSupporter {

    private static FireBaseStoreSupporter INSTANCE;
    public static final String USER_PATH = "users";
    public static final String ROOM_PATH = "rooms";
    public static FireBaseStoreSupporter getInstance(){
        if(INSTANCE ==  null){
            INSTANCE = new FireBaseStoreSupporter();
        }
        return INSTANCE;
    }

    public CollectionReference roomCollection(){
        return FirebaseFirestore.getInstance().collection(ROOM_PATH);
    }

    public CollectionReference userCollection(){
        return FirebaseFirestore.getInstance().collection(USER_PATH);
    }

    public CollectionReference messageCollection(String roomId){
        return roomCollection().document(roomId).collection("messages");
    }

    public void createRoom(String roomId, RoomFirebaseObject roomFirebaseObject){
        // set() replaces the whole room document, so calling this on an existing room overwrites
        // it.
        roomCollection().document(roomId).set(roomFirebaseObject);

    }

    /**
     * The check uses the absolute difference, so a date 45 minutes before or after now adds a
     * marker; a null date never does.
     */
    public void sendMessage(String roomId, FriendlyMessage mess, Date date,OnCompleteListener<Void> onCompleteListener){

        // Insert a time break marker when more than 30 minutes separate this message from the given date
        if( date != null && Math.abs(date.getTime() - System.currentTimeMillis()) > 1800000){
            // The marker carries only the recipient and is stored already seen.
            FriendlyMessage message = new FriendlyMessage();
            message.setType("timebreak");
            message.setSeen(true);
            message.setDeleted(false);
            message.setTo(mess.getTo());
            roomCollection().document(roomId).collection("messages").add(message);
        }

        roomCollection().document(roomId).collection("messages").add(mess);
        // Firestore update() fails if the room document does not exist, so createRoom must run
        // first; that failure reaches onCompleteListener.
        roomCollection().document(roomId).update(
                "lastMessage.message",mess.getMessage(),
                "lastMessage.from",mess.getFrom(),
                "lastMessage.to",mess.getTo(),
                "lastMessage.type",mess.getType(),
                "lastMessage.seen",false,
                "lastMessage.createdAt", FieldValue.serverTimestamp(),
                "lastMessage.updatedAt", FieldValue.serverTimestamp(),
                "seen",false,
                "to", mess.getTo(),
                "deleted",false,
                "updatedAt",FieldValue.serverTimestamp()
        ).addOnCompleteListener(onCompleteListener);

    }

    public void markLastMessageSeen(String roomId,  boolean seen){
        Log.e("roomId", roomId + "-" + String.valueOf(seen));
        roomCollection().document(roomId).update("lastMessage.seen",true,"seen",true);
    }


    /**
     * The message document is kept as a soft delete: only the deleted flag and updatedAt change.
     */
    public void markMessageDeleted(String roomId,  String id){
        roomCollection().document(roomId).collection("messages").document(id).update("deleted",true,"updatedAt", FieldValue.serverTimestamp());
    }



}
