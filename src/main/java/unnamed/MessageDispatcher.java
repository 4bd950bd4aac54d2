/*
 * Runs a handler-driven loop that moves queued actions into an action store. A what-1 message is a
 * polling tick: it works on the priority list when that list has entries and otherwise on the
 * pending list, caps a batch at 30 entries, adds collected items to store.actions, then reposts
 * itself 100 ms later. A what-2 message with a QueuedMessage payload changes the pending list
 * under the queue's lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class MessageDispatcher {
    public ActionStore store;
    public ActionQueue queue;

    public static final class DispatchHandler extends Handler {
        /**
         * Public and set after construction; while it is null, every message is ignored.
         */
        public MessageDispatcher dispatcher;

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            ArrayList items = null;
            // Messages with any what other than 1 or 2 do nothing.
            if (what != 1) {
                if (what == 2) {
                    MessageDispatcher dispatcher = this.dispatcher;
                    if (dispatcher != null) {
                        Object obj = msg.obj;
                        if (obj instanceof QueuedMessage) {
                            ActionQueue queue = dispatcher.queue;
                            queue.lock.lock();
                            try {
                                queue.pending.add(0, null);
                            } finally {
                                queue.lock.unlock();
                            }
                            return;
                        }
                    }
                }
            } else {

                MessageDispatcher dispatcher = this.dispatcher;
                // Without a store nothing is reposted, so the loop stops until another what-1
                // message is sent.
                if (dispatcher != null && dispatcher.store != null) {

                    ActionQueue queue = dispatcher.queue;
                    if (queue != null) {
                        synchronized (queue) {
                            if (queue.priority.size() != 0 || queue.pending.size() != 0) {
                                ArrayList<PendingAction> actions;
                                // Pending entries are handled only once the priority list is
                                // empty.
                                if (queue.priority.size() > 0) {
                                    actions = queue.priority;
                                } else {
                                    actions = queue.pending;
                                }

                                ArrayList collected = new ArrayList<>();
                                // The batch size is min(size, 30): for example, 45 priority
                                // entries give a batch limit of 30.
                                if ((actions.size() <= 30 ? actions.size() : 30) > 0) {
                                    PendingAction first = actions.get(0);
                                    SlotSource source = queue.source;
                                    Slot[] slots = queue.slots;
                                    synchronized ((SlotSourceImpl) source) {
                                        // this path always ends in a NullPointerException
                                        throw null;
                                    }
                                }

                                // An empty batch leaves items null, so the store is not touched.
                                if (collected.size() > 0) {
                                    items = collected;
                                }
                            }
                        }

                        if (items != null) {
                            ActionStore store = this.dispatcher.store;

                            if (items.size() > 0) {
                                store.actions.addAll(items);
                            }
                        }
                    }
                    // The next tick is scheduled whether or not items were found, and even when
                    // the queue is null, as long as a dispatcher and store are attached.
                    Message next = obtainMessage();
                    next.what = 1;
                    sendMessageDelayed(next, 100L);
                }

            }
        }
    }


    /**
     * Marker payload; the handler checks only its type.
     */
    public static final class QueuedMessage {
    }
}
