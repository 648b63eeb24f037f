/*
 * One callback class whose kind picks what it does to a MainActivity's ad state, which is
 * lastAdShownTime and the adShowingFlow flag. Kind 0 launches the cooldown check. Kind 4 asks
 * AppOpenAdManager to show an ad and passes new instances of kinds 5 and 6 as its two callbacks.
 * The remaining kinds clear the flag, record the current time, or both. Kinds 2 and 6, and any
 * kind outside 0 to 6, write the lastAdShownTime that AdCooldownLambda later reads.
 */
package app.gesture.coroutine;

import android.util.Log;
import app.ads.AppOpenAdManager;
import com.galberia.tech.edgifygesturecontrol.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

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
        // Cases 1 and 3 behave the same: they set adShowingFlow to false and leave the timestamp
        // alone.
        switch (kind) {
            case 0:
                AdCooldownLambda lambda = new AdCooldownLambda(activity, null);
                // Hands AdCooldownLambda to launch in the activity's lifecycle scope and returns at once. The
                // cooldown check runs inside that lambda.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lambda);
                return unit;
            case 1:
                MutableStateFlow flow1 = activity.adShowingFlow;
                Boolean value1 = Boolean.FALSE;
                flow1.setValue(value1);
                return unit;
            case 2:
                activity.lastAdShownTime = System.currentTimeMillis();
                Boolean value2 = Boolean.FALSE;
                MutableStateFlow flow2 = activity.adShowingFlow;
                flow2.setValue(value2);
                return unit;
            case 3:
                MutableStateFlow flow3 = activity.adShowingFlow;
                Boolean value3 = Boolean.FALSE;
                flow3.setValue(value3);
                return unit;
            case 4:
                AppOpenAdFlow failCallback;
                AppOpenAdFlow showCallback;
                // Kind 5 goes in as the second argument and kind 6 as the third; swapping them
                // would swap which log line runs and whether the time is recorded.
                failCallback = new AppOpenAdFlow(activity, 5);
                showCallback = new AppOpenAdFlow(activity, 6);
                AppOpenAdManager.INSTANCE.showAdIfAvailable(activity, failCallback, showCallback);
                return unit;
            case 5:
                Log.e("AppOpenAd", "Failed to show ad after load");
                MutableStateFlow flow5 = activity.adShowingFlow;
                Boolean value5 = Boolean.FALSE;
                flow5.setValue(value5);
                return unit;
            case 6:
                Log.d("AppOpenAd", "Ad shown successfully after load");
                activity.lastAdShownTime = System.currentTimeMillis();
                Boolean value6 = Boolean.FALSE;
                MutableStateFlow flow6 = activity.adShowingFlow;
                flow6.setValue(value6);
                return unit;
            // Any kind other than 0 to 6, negatives included, only records the time and leaves
            // adShowingFlow as it is.
            default:
                activity.lastAdShownTime = System.currentTimeMillis();
                return unit;
        }
    }
}
