// Stand-in for awesome_notifications' NotificationThread: runs the work it is given and records each completion.
package me.carda.awesome_notifications.core.threads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import me.carda.awesome_notifications.core.exceptions.AwesomeNotificationsException;

public class NotificationThread {
    public final Callable<Object> work;
    // One {result, exception} pair per whenComplete call.
    public final List<Object[]> completions = new ArrayList<>();

    public NotificationThread(Callable<Object> work) {
        this.work = work;
    }

    public Object doInBackground() throws Exception {
        return work.call();
    }

    public Object onPostExecute(Object result) throws AwesomeNotificationsException {
        return result;
    }

    public void whenComplete(Object result, AwesomeNotificationsException e) throws AwesomeNotificationsException {
        completions.add(new Object[] {result, e});
    }
}
