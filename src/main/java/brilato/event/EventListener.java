package brilato.event;

/**
 * This interface should be implemented by event listeners
 */
public interface EventListener {

	/**
	 * This method receives the event.
	 * 
	 * @param event the event
	 */
	void onEvent(Event event);
}
