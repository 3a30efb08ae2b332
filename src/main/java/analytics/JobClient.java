/*
 * Lets the analytics code end a JobService's jobs.
 */
package analytics;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobClient {
    public final JobService service;

    public JobClient(JobService service) {
        this.service = service;
    }

    public void finishJob(JobParameters params) {
        // Passing false tells the JobScheduler not to reschedule the job.
        service.jobFinished(params, false);
    }
}
