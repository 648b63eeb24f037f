package app.gesture.coroutine;

import android.util.Log;
import app.ads.AppOpenAdManager;
import com.galberia.tech.edgifygesturecontrol.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * App-open ad callbacks on MainActivity, selected by kind. Kinds 5 and 6 are the failure and
 * success callbacks that kind 4 creates.
 */
public final class AppOpenAdFlow implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public AppOpenAdFlow(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                AdCooldownLambda lambda = new AdCooldownLambda(activity, null);
                // Hands AdCooldownLambda to d9.y_2.t with the activity and returns at once. The
                // cooldown check runs inside that lambda.
                d9.y_2.t(androidx.lifecycle.M_2.g(activity), null, null, lambda, 3);
                return unit;
            case 1:
                // adShowingFlow goes back to false both after a failure and after a successful
                // show.
                g9.W_2 flow1 = activity.adShowingFlow;
                Boolean value1 = Boolean.FALSE;
                flow1.m(null, value1);
                return unit;
            case 2:
                // This timestamp feeds the 10 s cooldown check in AdCooldownLambda.
                activity.lastAdShownTime = System.currentTimeMillis();
                Boolean value2 = Boolean.FALSE;
                g9.W_2 flow2 = activity.adShowingFlow;
                flow2.m(null, value2);
                return unit;
            case 3:
                g9.W_2 flow3 = activity.adShowingFlow;
                Boolean value3 = Boolean.FALSE;
                flow3.m(null, value3);
                return unit;
            case 4:
                AppOpenAdFlow failCallback;
                AppOpenAdFlow showCallback;
                failCallback = new AppOpenAdFlow(activity, 5);
                showCallback = new AppOpenAdFlow(activity, 6);
                // Fresh callbacks are passed on each call: kind 5 on failure, kind 6 once the ad
                // is shown.
                AppOpenAdManager.INSTANCE.showAdIfAvailable(activity, failCallback, showCallback);
                return unit;
            case 5:
                Log.e("AppOpenAd", "Failed to show ad after load");
                g9.W_2 flow5 = activity.adShowingFlow;
                Boolean value5 = Boolean.FALSE;
                flow5.m(null, value5);
                return unit;
            case 6:
                Log.d("AppOpenAd", "Ad shown successfully after load");
                activity.lastAdShownTime = System.currentTimeMillis();
                Boolean value6 = Boolean.FALSE;
                g9.W_2 flow6 = activity.adShowingFlow;
                flow6.m(null, value6);
                return unit;
            default:
                // Kinds 7 and up only record the time and leave adShowingFlow untouched.
                activity.lastAdShownTime = System.currentTimeMillis();
                return unit;
        }
    }
}
