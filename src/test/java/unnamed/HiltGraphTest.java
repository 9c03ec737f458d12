/*
 * Checks the hand-written Hilt components under the real runtime. An activity's component is built
 * once and hangs off the application's singleton component; recreation builds a new one that keeps
 * the same retained component. A fragment added to that activity gets injected, receives a wrapped
 * context and reports its answer through the fragment result API.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The hand-written components driven by the real Hilt runtime: activity, retained and fragment. */
@RunWith(RobolectricTestRunner.class)
public class HiltGraphTest {

    @Test
    public void activityComponentIsBuiltOnceAndItsRetainedParentSurvivesRecreation() {
        ActivityController<InjectableComponentActivity> controller =
                Robolectric.buildActivity(InjectableComponentActivity.class).setup();
        InjectableComponentActivity activity = controller.get();
        assertTrue(activity.injected);
        ActivityComponentImpl component = (ActivityComponentImpl) activity.generatedComponent();
        // A second call returns the same object, so the component is cached after its first build.
        assertSame(component, activity.generatedComponent());
        // The entry point looked up from the application must be the very parent that the activity
        // component holds.
        assertSame(EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), CheckerComponent.class),
                component.singletonComponent);

        // recreate imitates a configuration change: the activity and its component are rebuilt,
        // but the retained component lives on.
        controller.recreate();
        ActivityComponentImpl recreated = (ActivityComponentImpl) controller.get().generatedComponent();
        assertNotSame(component, recreated);
        assertSame(component.retainedComponent, recreated.retainedComponent);
    }

    @Test
    public void cameraPromptIsInjectedAndPostsItsAnswer() {
        InjectableComponentActivity activity =
                Robolectric.buildActivity(InjectableComponentActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        AtomicReference<Boolean> answer = new AtomicReference<>();
        // Registered before the fragment is added, with the started activity as lifecycle owner,
        // so the result posted on click is delivered at once.
        fragments.setFragmentResultListener("CAMERA_PERMISSION_RESULT_KEY", activity,
                (key, result) -> answer.set(result.getBoolean("CAMERA_PERMISSION_RESULT")));
        CameraPermissionFragment prompt = new CameraPermissionFragment();
        // commitNow attaches the fragment synchronously, so injection has already happened by the
        // next line.
        fragments.beginTransaction().add(android.R.id.content, prompt).commitNow();

        assertNotNull(prompt.sensorSettings);
        assertTrue(prompt.getContext() instanceof ViewComponentManager.FragmentContextWrapper);
        assertTrue(prompt.generatedComponent() instanceof FragmentComponentImpl);
        prompt.requireView().findViewById(R.id.permission_allow_button).performClick();
        // Allow posts true under the result key, and the listener copies it out.
        assertSame(Boolean.TRUE, answer.get());
    }
}
