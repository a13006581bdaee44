package com.dravobex.kaola_exam_android.netUtils;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * The job (id 101) KaoLaApplication schedules from Android 8 on, where a background service may
 * not be started: it registers a NetWorkReceiver on the application context, which keeps it for
 * the life of the process, and is then done.
 */
public class MultiJobService extends JobService {

    /**
     * Static, so later runs of the job in the same process find the receiver and do not register a
     * second one.
     */
    private static NetWorkReceiver receiver;

    @Override
    public boolean onStartJob(JobParameters params) {
        synchronized (MultiJobService.class) {
            if (receiver == null) {
                receiver = new NetWorkReceiver();
                getApplicationContext().registerReceiver(receiver,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
        // False: the work is finished here, so the job ends at once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
