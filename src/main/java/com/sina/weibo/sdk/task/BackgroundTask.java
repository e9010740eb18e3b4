/*
 * Runs doInBackground on a worker thread through a FutureTask and hands its result back to the
 * main thread. The worker callable sets the thread priority and then calls doInBackground. When
 * the future completes, done() wraps the result in a TaskResult and posts it as message 1 to a
 * Handler on the main looper. That handler calls onPostExecute and then marks the task FINISHED.
 * Futures compare by their priority, so they can be ordered in a priority queue.
 */
package com.sina.weibo.sdk.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class BackgroundTask<Params, Progress, Result> {
    /**
     * Lifecycle states of a task.
     */
    public static final class Status {

        public static final int FINISHED = 0x00000003;
        public static final int PENDING = 0x00000001;
        public static final int RUNNING = 0x00000002;
        private static final int[] VALUES = new int[]{1, 2, 3};

        /**
         * Returns a copy, so callers cannot change the shared VALUES array.
         */
        public static int[] values() {
            return VALUES.clone();
        }

        protected Status() {
        }
    }

    Params[] params;
    /**
     * Volatile because handleMessage writes it on the main thread while other threads may read it.
     */
    volatile int status = Status.PENDING;
    /**
     * Passed to Process.setThreadPriority on whatever thread runs the worker, just before
     * doInBackground.
     */
    int threadPriority = 5;
    abstract class PriorityFuture extends FutureTask<Result> implements
            Comparable<Object> {
        int priority;
        public PriorityFuture(WorkerCallable worker) {
            super(worker);
            // The priority is copied once here, so later changes to the worker's priority do not
            // reorder this future.
            this.priority = worker.priority;
        }

    }
    abstract static class WorkerCallable<Params, Result> implements
            Callable<Result> {
        Params[] params;
        /**
         * Default priority. compareTo puts lower values first, so comparing 10 against 3 gives a
         * positive result.
         */
        int priority = 10;
    }

    static final class TaskResult<Data> {
        final BackgroundTask task;
        final Data[] data;

        TaskResult(BackgroundTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }
    /**
     * Bound to the main looper, so onPostExecute runs on the main thread whatever thread finished
     * the future.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @SuppressWarnings("unchecked")
        @Override
        public final void handleMessage(Message msg) {
            TaskResult result = (TaskResult) msg.obj;
            switch (msg.what) {
                case 1:
                    result.task.onPostExecute(result.data[0]);
                    result.task.status = Status.FINISHED;
                    // Clearing obj means the message no longer holds a reference to the task.
                    msg.obj = null;
                    break;

            }
        }
    };
    protected abstract Result doInBackground();
    protected void onPostExecute(Result result) {
    }


    /**
     * Field initializers run in declaration order, and this one must come before future.
     * PriorityFuture's constructor reads worker.priority, which would throw if worker were still
     * null.
     */
    final WorkerCallable<Params, Result> worker = new WorkerCallable<Params, Result>() {
        @Override
        public final Result call() {
            android.os.Process.setThreadPriority(threadPriority);
            return doInBackground();
        }
    };

    final FutureTask<Result> future = new PriorityFuture(worker) {
        @Override
        public int compareTo(Object other) {
            // Anything other than a PriorityFuture compares as equal.
            if (!(other instanceof BackgroundTask.PriorityFuture)) {
                return 0;
            }
            return Integer.compare(priority, ((BackgroundTask.PriorityFuture) other).priority);
        }

        @SuppressWarnings({
              "unchecked"
        })
        @Override
        protected void done() {
            Message message;
            Result result = null;
            try {
                result = get();
                message = handler.obtainMessage(1, new TaskResult<Result>(BackgroundTask.this, result));
                message.sendToTarget();
            } catch (InterruptedException e) {
                // On interrupt or cancellation, result is still null, so onPostExecute receives
                // null and the status still becomes FINISHED.
                message = handler.obtainMessage(1, new TaskResult<Result>(BackgroundTask.this, result));
                message.sendToTarget();
            } catch (ExecutionException e) {
                // A failure inside doInBackground is rethrown with its original cause on the
                // thread running the future. No message is posted, so onPostExecute is not called
                // and status is not set to FINISHED.
                throw new RuntimeException(
                        "An error occured while executing doInBackground()",
                        e.getCause());
            } catch (CancellationException e) {
                message = handler.obtainMessage(1, new TaskResult<Result>(BackgroundTask.this, result));
                message.sendToTarget();
            } catch (Throwable t) {
                throw new RuntimeException(
                        "An error occured while executing "
                                + "doInBackground()", t);
            }
        }


    };
}
