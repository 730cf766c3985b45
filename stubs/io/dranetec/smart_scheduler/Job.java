// Stand-in for the smart-scheduler library's Job (io.dranetec.smart_scheduler, not served here): what
// SmartScheduler runs, its id, callback and interval. Network and charging conditions are accepted but
// not checked, as the job runs on a Handler.
package io.dranetec.smart_scheduler;

public class Job {
    final int id;
    final SmartScheduler.JobScheduledCallback callback;
    final long intervalMillis;
    final boolean periodic;

    private Job(Builder b) {
        id = b.id;
        callback = b.callback;
        intervalMillis = b.intervalMillis;
        periodic = b.periodic;
    }

    public static class Builder {
        private final int id;
        private final SmartScheduler.JobScheduledCallback callback;
        private long intervalMillis;
        private boolean periodic;

        public Builder(int id, SmartScheduler.JobScheduledCallback callback, int jobType, String tag) {
            this.id = id;
            this.callback = callback;
        }

        public Builder setRequiredNetworkType(int networkType) {
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            return this;
        }

        public Builder setIntervalMillis(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            return this;
        }

        /** Repeats the job every intervalMillis. */
        public Builder setPeriodic(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            periodic = true;
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
