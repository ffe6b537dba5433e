// Stand-in for the IM middle-stage endpoints the conversation, contact and group screens call beyond the
// IM library's (ImlibEndpoints): state kept in memory, answers computed from it. Also lets another user
// send a chat message, as that user's app would.
package stubs.server;

import com.google.gson.JsonObject;

public final class ImUi1Endpoints {

    private ImUi1Endpoints() {
    }

    /** A text message from one user to another, stored and pushed as the IM WebSocket carries it. */
    public static void chat(String fromUserId, String toUserId, String text) {
        JsonObject target = new JsonObject();
        target.addProperty("toId", toUserId);
        target.addProperty("toName", ImlibEndpoints.USERS.get(toUserId).get("userName").getAsString());
        target.addProperty("scene", 1);
        ImlibEndpoints.store(fromUserId, target, 1, text, null);
    }

    static void register(StubServer s) {
    }
}
