/*
 * Delivers integer events to handlers held only through weak references, so registering does not
 * keep a handler alive. dispatch calls each live handler and collects both cleared references and
 * handlers that returned REMOVE. It drops them after the loop, so the list is never changed while
 * it is being iterated.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class Broadcaster {
	private ArrayList listeners;
	private ArrayList deadListeners;

	public Broadcaster() {
		this.listeners = new ArrayList();
		this.deadListeners = new ArrayList();
	}

	/**
	 * Every live handler receives each event whatever targetId is; handled and delivered are
	 * worked out per call and not returned.
	 */
	public final void dispatch(int targetId, int eventId, Object payload) {
		boolean delivered = true;
		boolean handled = false;
		for (Iterator iterator0 = this.listeners.iterator(); iterator0
				.hasNext();) {
			WeakReference weakReference = (WeakReference) iterator0.next();
			Object object0 = weakReference.get();
			if (object0 != null) {
				MessageHandler listener = (MessageHandler) object0;
				int messageResult = listener.handleMessage(eventId, payload);
				if (messageResult == ResultCode.OK) {
					handled = true;
				} else if (messageResult == ResultCode.REMOVE) {
					// Listener asked to be removed
					this.deadListeners.add(weakReference);
				} else {
					delivered = false;
				}
			} else {
				this.deadListeners.add(weakReference);
			}
		}
		// Removal happens after iteration, because removing from the list while the iterator is
		// walking it would throw ConcurrentModificationException.
		this.listeners.removeAll(this.deadListeners);
		this.deadListeners.clear();
		if (targetId != ScreenId.LOADER) {
			int temp = ScreenId.GAME;
		}
	}

	public final void register(MessageHandler listener) {
		this.listeners.add(new WeakReference(listener));
	}

	/**
	 * Matches by identity against each referent and removes only the first match, so a handler
	 * registered twice stays registered once.
	 */
	public final void unregister(MessageHandler listener) {
		WeakReference matchedRef = null;
		for (Iterator iterator0 = this.listeners.iterator(); iterator0.hasNext();) {
			WeakReference weakReference = (WeakReference) iterator0.next();
			Object object0 = weakReference.get();
			if (object0 == listener) {
				matchedRef = weakReference;
				break;
			}
		}
		if (matchedRef != null) {
			this.listeners.remove(matchedRef);
		}
	}
}
