package com.dratevex.um3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program: the stub server (stubs/server), the app's API setting (ApiHelper.baseUrl) pointed at it, then the manifest's
 * LAUNCHER activity under Robolectric. Each step (tap:ID, type:ID=TEXT, back, wait:MS) acts on the
 * screen in front, then the screen's texts and ids are printed and a PNG of it is saved under
 * target/screens/. A tap or type names a view by its id, or else by the text it shows; the text
 * {sms:PHONE} types the last SMS code that the stub server sent to PHONE.
 * Run: mvn -B test-compile exec:exec@run -Dsteps="tap:btn_sure wait:500"
 * (steps split at ';' when there is one, else at spaces).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMain {
    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("steps", String.join(" ", args));
        StubServer server = StubServer.start(0);
        System.setProperty("um3.baseUrl", server.baseUrl());
        // The app runs in Robolectric's class loader: it reaches this server object through the
        // JVM-wide properties, for the SMS codes that a step types ({sms:PHONE}).
        System.getProperties().put("um3.server", server);
        System.out.println("stub server: " + server.baseUrl());
        org.junit.runner.Result result = JUnitCore.runClasses(AppMain.class);
        result.getFailures().forEach(f -> System.out.println("!! " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int shot;
    private String lastToast;

    @Test
    public void run() throws Exception {
        String url = System.getProperty("um3.baseUrl");
        if (url != null) ApiHelper.baseUrl = url;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        try {
            Class.forName(launcher);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the LAUNCHER activity " + launcher + " is not in the build (it is on the exclude list)");
        }
        start(launcher, main);
        show("start");
        String steps = System.getProperty("steps", "").trim();
        if (steps.isEmpty()) return;
        for (String step : steps.split(steps.contains(";") ? "\\s*;\\s*" : "\\s+")) {
            if (stack.isEmpty()) {
                System.out.println("== the app has ended; step left: " + step);
                return;
            }
            act(step);
            show(step);
        }
    }

    private void act(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        Activity activity = top();
        switch (verb) {
            case "tap": {
                View v = find(arg);
                if (v != null) {
                    v.performClick();
                } else if (!composeAction(arg, null)) {
                    System.out.println("!! nothing named " + arg + " on the screen");
                }
                break;
            }
            case "type": {
                String name = arg.substring(0, arg.indexOf('='));
                String text = arg.substring(arg.indexOf('=') + 1);
                if (text.startsWith("{sms:") && text.endsWith("}")) {
                    Object server = System.getProperties().get("um3.server");
                    text = String.valueOf(server.getClass().getMethod("lastCode", String.class).invoke(server, text.substring(5, text.length() - 1)));
                }
                View v = find(name);
                if (v instanceof EditText) {
                    v.requestFocus();
                    ((EditText) v).setText(text);
                } else if (!composeAction(name, text)) {
                    System.out.println("!! no text field named " + name);
                }
                break;
            }
            case "back":
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                settle(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                break;
            default:
                System.out.println("!! unknown step " + step + " (tap:ID, type:ID=TEXT, back, wait:MS)");
        }
        settle(300);
    }

    /** Lets the main looper run for ms of app time, with real time for the other threads. */
    private void settle(long ms) throws Exception {
        for (long done = 0; done < ms; done += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    /** Starts what the app asked to start and drops what it finished. */
    private void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            String cls = next.getComponent() != null ? next.getComponent().getClassName() : null;
            if (cls == null) {
                System.out.println("-> intent " + next.getAction() + " " + next.getData());
                continue;
            }
            try {
                Class.forName(cls);
            } catch (ClassNotFoundException e) {
                System.out.println("-> " + cls + " (that class is not in the build)");
                continue;
            }
            if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause().stop();
            start(cls, next);
        }
        boolean dropped = false;
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            dropped = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) stack.remove(i).destroy();
        }
        if (dropped && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
    }

    private void start(String cls, Intent intent) throws Exception {
        System.out.println("-> " + cls);
        stack.add(Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup());
        settle(1000);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The windows of the activity in front: its own, then its popups and dialogs. */
    private List<View> windows() throws Exception {
        List<View> out = new ArrayList<>();
        if (stack.isEmpty()) return out;
        Activity activity = top();
        out.add(activity.getWindow().getDecorView());
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object o : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
            View root = (View) o;
            if (root != activity.getWindow().getDecorView() && root.isShown() && activityOf(root.getContext()) == activity) {
                out.add(root);
            }
        }
        return out;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private View find(String name) throws Exception {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> wins = windows();
        for (int i = wins.size() - 1; i >= 0; i--) {
            View v = id != 0 ? wins.get(i).findViewById(id) : null;
            if (v == null) v = byText(wins.get(i), name);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks (text null) or types into the Compose node that shows or is tagged with name. */
    private boolean composeAction(String name, String text) throws Exception {
        for (View root : windows()) {
            for (SemanticsNode node : composeNodes(root)) {
                SemanticsConfiguration c = node.getConfig();
                if (!name.equals(tag(c)) && !name.equals(texts(c))) continue;
                if (text == null && c.contains(SemanticsActions.INSTANCE.getOnClick())) {
                    c.get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    return true;
                }
                if (text != null && c.contains(SemanticsActions.INSTANCE.getSetText())) {
                    c.get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, null, null));
                    return true;
                }
            }
        }
        return false;
    }

    private static List<SemanticsNode> composeNodes(View v) {
        List<SemanticsNode> out = new ArrayList<>();
        if (v instanceof ViewRootForTest) {
            addNodes(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), out);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(composeNodes(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static void addNodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) addNodes(child, out);
    }

    private static String tag(SemanticsConfiguration c) {
        return c.contains(SemanticsProperties.INSTANCE.getTestTag()) ? c.get(SemanticsProperties.INSTANCE.getTestTag()) : null;
    }

    private static String texts(SemanticsConfiguration c) {
        StringBuilder sb = new StringBuilder();
        if (c.contains(SemanticsProperties.INSTANCE.getEditableText())) sb.append(c.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        if (c.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : c.get(SemanticsProperties.INSTANCE.getText())) sb.append(sb.length() > 0 ? " " : "").append(s.getText());
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    /** Prints the screen in front and saves its picture. */
    private void show(String step) throws Exception {
        System.out.println("== after " + step + ": " + (stack.isEmpty() ? "no screen left (the app has ended)" : top().getClass().getName()));
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        if (stack.isEmpty()) return;
        List<View> wins = windows();
        for (View root : wins) print(root, "  ");
        View decor = wins.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : wins) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_]+", "_")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getPath());
    }

    private void print(View v, String indent) {
        if (!v.isShown()) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) != 0 ? name(v.getId()) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : null;
        if (v instanceof EditText && ((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null) {
            text = "(" + ((EditText) v).getHint() + ")";
        }
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + (id != null ? "#" + id + " " : "") + v.getClass().getSimpleName()
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
        }
        if (v instanceof ViewRootForTest) {
            for (SemanticsNode node : composeNodes(v)) {
                String t = texts(node.getConfig());
                String tag = tag(node.getConfig());
                boolean click = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
                if (t != null || tag != null) {
                    System.out.println(indent + "  " + (tag != null ? "#" + tag + " " : "") + (click ? "[button] " : "") + (t != null ? "\"" + t + "\"" : ""));
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private String name(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
