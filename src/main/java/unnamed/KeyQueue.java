package unnamed;

/**
 * Keys in the order they came, each with its state: 0 pressed, 1 released. nextKey sets keyState
 * to the state of the key it returns.
 */
public final class KeyQueue {

	/**
	 * Volatile so the loop thread sees a key that the event thread just added.
	 */
	public volatile boolean hasKeys;
	public int keyState;
	private char[] keys = new char[32];
	private int[] states = new int[32];
	private int count;

	/** A key that comes while the queue is full is dropped. */
	public synchronized void add(char key, int state) {
		if (count == keys.length) return;
		keys[count] = key;
		states[count++] = state;
		hasKeys = true;
	}

	public synchronized char nextKey() {
		// Callers check hasKeys first; nothing here guards an empty queue.
		char key = keys[0];
		keyState = states[0];
		count--;
		System.arraycopy(keys, 1, keys, 0, count);
		System.arraycopy(states, 1, states, 0, count);
		hasKeys = count > 0;
		return key;
	}
}
