// Stand-in for play-services-tasks' OnFailureListener under its made-up name (a failed in-app review request).
package tasks;

public interface FailureCallback {
    void onReviewFailed(Exception reason);
}
