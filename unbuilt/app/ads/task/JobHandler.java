/*
 * Declares callbacks for an Intent, a JobParameters job and a start-id check.
 */
package app.ads.task;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler
{

    void handleIntent(Intent intent);

    void handleJob(JobParameters jobParameters);

    boolean checkRequest(int startId);
}
