/*
 * Gives tests a blocking check that an expected event arrives: EventSystem matches by class, then
 * fieldsAreEqual compares values, and a same-class event with different fields is skipped while
 * waiting resumes with the time still left. Interruption, execution failure or timeout ends the
 * wait with false and a printed stack trace.
 */
package brilato.event;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public class TestingEventListener implements EventListener {

    public TestingEventListener(){
    }

    /**
     * Events are ignored here; waiting goes through the EventSystem calls below instead.
     */
    @Override
    public void onEvent(Event event) {
    }

    /**
     * Sends sendingEvent and waits for the first event of waitingEvent's class; on a mismatch it
     * prints both events and hands the remaining budget to waitForEvent.
     */
    public boolean sendAndWaitForEvent(Event sendingEvent, Event waitingEvent, int milliSecondTimeout){
        long startTime = System.currentTimeMillis();
        try {
            Event foundEvent = EventSystem.sendAndWait(sendingEvent, waitingEvent.getClass(), milliSecondTimeout);
            if(waitingEvent.fieldsAreEqual(foundEvent)){
                return true;
            }
            // Example: with a 1000 ms budget and a mismatch after 300 ms, 700 ms remain for the
            // next wait; nothing left is treated as a timeout.
            long remainingTime = milliSecondTimeout - (System.currentTimeMillis() - startTime);
            if(remainingTime <= 0){
                throw new TimeoutException();
            }
            System.out.println(foundEvent);
            System.out.println(waitingEvent);

            return waitForEvent(waitingEvent, (int) remainingTime);

        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean waitForEvent(Event waitingEvent, int milliSecondTimeout){
        System.out.println("Waiting for next event.");
        long startTime = System.currentTimeMillis();
        try {
            Event foundEvent = EventSystem.waitFor(waitingEvent.getClass(), milliSecondTimeout);
            if(waitingEvent.fieldsAreEqual(foundEvent)){
                return true;
            }
            long remainingTime = milliSecondTimeout - (System.currentTimeMillis() - startTime);
            if(remainingTime <= 0){
                throw new TimeoutException();
            }
            // Each mismatching event adds one level of recursion until a match or the budget runs
            // out.
            return waitForEvent(waitingEvent, (int) remainingTime);

        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
            return false;
        }
    }
}
