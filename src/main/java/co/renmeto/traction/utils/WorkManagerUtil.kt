/*
 * Schedules the app's background workers through one WorkManager instance. Four periodic sync
 * workers each use their tag as both tag and unique work name, and they repeat at the interval
 * read from the stored sync frequency. startAllScheduledWork first checks whether each tag is
 * enqueued or running and leaves it alone if so. reStartAllScheduledWork always enqueues again,
 * and the REPLACE policy swaps any existing request for one built with the current frequency.
 * One-time jobs are unique by tag when a tag is given and plain enqueues otherwise.
 */
package co.renmeto.traction.utils

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.traction.main.pages.settings.enums.SyncFrequencyEnums
import co.renmeto.traction.workers.CommerceWorker
import co.renmeto.traction.workers.CustomerWorker
import co.renmeto.traction.workers.SalesWorker
import co.renmeto.traction.workers.TractionAllDataWorker
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

object WorkManagerUtil {
    private const val ALL_WORKER_TAG = "all_data_worker"
    private const val SALES_WORKER_TAG = "sales_worker"
    private const val COMMERCE_WORKER_TAG = "commerce_worker"
    private const val CUSTOMER_WORKER_TAG = "customer_worker"
    private const val NOTIFICATION_WORKER_TAG = "schedule_worker"
    private const val TRANSACTION_NOTIFICATION_WORKER = "transaction_notification_worker"
    private const val DEFAULT_SYNC_FREQ_IN_MINUTES = 30L

    /**
     * Resolved once, when this object is first used, so DataPrefsApplication.renmeTo must
     * already be set by then.
     */
    private var instance =
        WorkManager.getInstance(DataPrefsApplication.renmeTo)

    /**
     * Enqueues the periodic worker only when isWorkScheduled finds nothing enqueued or running
     * under this tag, so an existing schedule keeps its timing.
     */
    private fun startWorker(tag: String, workerClass: Class<out ListenableWorker?>) {
        if (!isWorkScheduled(tag))
            schedulePeriodicWork(tag, workerClass)
    }

    /**
     * Always enqueues, and REPLACE cancels whatever is registered under this unique name and
     * starts a new request with the current frequency.
     */
    private fun forcefullyStartWorker(tag: String, workerClass: Class<out ListenableWorker?>) {
        isWorkScheduled(tag)
        schedulePeriodicWork(tag, workerClass)
    }

    /**
     * Blocks the calling thread on the future until WorkManager answers. An empty list, or only
     * finished, blocked or cancelled entries, gives false, and so does a failed or interrupted
     * lookup.
     */
    private fun isWorkScheduled(tag: String): Boolean {
        val statuses: ListenableFuture<List<WorkInfo>> = instance.getWorkInfosByTag(tag)
        return try {
            var running = false
            val infoList: List<WorkInfo> = statuses.get()
            for (workInfo in infoList) {
                val state = workInfo.state
                // Once true, running stays true, so a single RUNNING or ENQUEUED entry among many
                // is enough.
                running = running || state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
            }
            running
        } catch (e: ExecutionException) {
            e.printStackTrace()
            false
        } catch (e: InterruptedException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * No requirements are added, so the work may run without network or charging conditions.
     */
    private fun workConstraint(): Constraints {
        return Constraints.Builder()
            .build()
    }

    private fun schedulePeriodicWork(tag: String, workerClass: Class<out ListenableWorker?>) {
        val constraints: Constraints = workConstraint()
        // A stored value that matches no enum key falls back to 30 minutes. WorkManager raises any
        // interval below its 15-minute minimum.
        val freq = SyncFrequencyEnums.values().find { it.key == AppPref.getSyncFreq() }?.minsInLong
            ?: DEFAULT_SYNC_FREQ_IN_MINUTES
        val periodicRequest =
            PeriodicWorkRequest.Builder(workerClass, freq, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag(tag)
                .build()

        // Because tag is also the unique name, at most one periodic request per worker tag exists
        // at a time.
        instance.enqueueUniquePeriodicWork(
            tag,
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicRequest
        )
    }

    /**
     * With a tag, a new request replaces any unfinished one of that name. Without one, every call
     * adds another independent request.
     */
    fun scheduleOneTimeWork(
        workerClass: Class<out ListenableWorker?>,
        tag: String? = null
    ) {
        val constraints: Constraints = workConstraint()
        val requestBuilder =
            OneTimeWorkRequest.Builder(workerClass)
                .setConstraints(constraints)

        val operation: Operation? = tag?.let {
            val request = requestBuilder.addTag(it).build()
            instance.enqueueUniqueWork(
                it,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        // enqueueUniqueWork returns an Operation, so this is null only when tag was null.
        if (operation == null) {
            instance.enqueue(requestBuilder.build())
        }
    }

    /**
     * Same flow as scheduleOneTimeWork, with the worker's input data attached.
     */
    fun scheduleNotificationOneTimeWork(
        workerClass: Class<out ListenableWorker?>,
        notificationData: Any,
        tag: String? = null
    ) {
        val constraints: Constraints = workConstraint()
        val requestBuilder =
            OneTimeWorkRequest.Builder(workerClass)
                .setInputData(notificationData as Data)
                .setConstraints(constraints)

        val operation: Operation? = tag?.let {
            val request = requestBuilder.addTag(it).build()
            instance.enqueueUniqueWork(
                it,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        if (operation == null) {
            instance.enqueue(requestBuilder.build())
        }
    }

    /**
     * cancelAllWork stops every unfinished request of the app, including one-time jobs, not just
     * the tags above.
     */
    fun cancelAllScheduledWork() {
        instance.cancelAllWork()
    }

    /**
     * Each worker is checked independently, so one already running does not stop the others from
     * being enqueued.
     */
    fun startAllScheduledWork() {
        startWorker(CUSTOMER_WORKER_TAG, CustomerWorker::class.java)
        startWorker(SALES_WORKER_TAG, SalesWorker::class.java)
        startWorker(
            COMMERCE_WORKER_TAG,
            CommerceWorker::class.java
        )
        startWorker(
            ALL_WORKER_TAG,
            TractionAllDataWorker::class.java
        )
    }

    fun reStartAllScheduledWork() {
        forcefullyStartWorker(CUSTOMER_WORKER_TAG, CustomerWorker::class.java)
        forcefullyStartWorker(SALES_WORKER_TAG, SalesWorker::class.java)
        forcefullyStartWorker(
            COMMERCE_WORKER_TAG,
            CommerceWorker::class.java
        )
        forcefullyStartWorker(
            ALL_WORKER_TAG,
            TractionAllDataWorker::class.java
        )
    }
}
