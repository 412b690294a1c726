package com.calreren.ztb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs the app the way its host does under Robolectric: launches the manifest's launcher
 * activity, starts every activity the app starts, destroys the ones it finishes, and carries out
 * steps on the screen on top (a showing dialog first).
 */
public class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final PrintStream out;
    private Toast lastToast;
    private Dialog lastDialog;
    /** The web page a bridge step called, and its last answer printed. */
    private android.webkit.WebView page;
    private String pageAnswer;
    /** Each web view's page that has finished loading. */
    private final Map<android.webkit.WebView, String> finishedPages = new java.util.WeakHashMap<>();
    private boolean providersInstalled;
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** For each screen: the screen that started it and its intent. */
    private final Map<ActivityController<? extends Activity>, Object[]> callers = new HashMap<>();
    private static AppDriver previous;
    /** What another app on the phone does with an intent handed to it, by its package. */
    public final Map<String, java.util.function.Consumer<Intent>> otherApps = new HashMap<>();
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private volatile Throwable crash;
    private final Thread.UncaughtExceptionHandler recorder = (thread, e) -> {
        e.printStackTrace();
        crash = e;
    };

    public AppDriver(PrintStream out) {
        this.out = out;
        resetClickGuards();
        if (previous != null) {
            previous.closeAll(recorder);
        }
        previous = this;
    }

    /**
     * Ends the screens an earlier test left open: in one JVM they would otherwise stay registered
     * for the app's events and answer them in the next test.
     */
    private void closeAll(Thread.UncaughtExceptionHandler crashes) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            try {
                c.get().finish();
                end(c);
            } catch (RuntimeException e) {
                // the app's own pause, stop or destroy threw: the new test fails with it
                crashes.uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    /**
     * Clears the static state that an earlier test in this JVM left behind: the click guards' (the
     * clock restarts with each test, while the last click time and the debounce flags stay) and
     * the picture selector's open selections.
     */
    @SuppressWarnings("unchecked")
    private static void resetClickGuards() {
        try {
            ReflectionHelpers.setStaticField(util.ClickUtils.class, "lastClickTime", -1L);
            ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", -600_000L);
            ReflectionHelpers.setStaticField(Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener"), "mEnabled", true);
            ((java.util.Map<String, Long>) ReflectionHelpers.getStaticField(com.blankj.utilcode.util.DebouncingUtils.class, "KEY_MILLIS_MAP")).clear();
            com.luck.picture.lib.config.SelectorProviders.getInstance().destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names. */
    public AppDriver launch() {
        installProviders();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        start(main.setClassName(app(), found.get(0).activityInfo.name));
        settle(300);
        return this;
    }

    /**
     * Creates the manifest's content providers once, as Android does before the app runs (the
     * libraries' own set-up lives in them); Robolectric leaves that to the caller.
     */
    @SuppressWarnings("unchecked")
    private void installProviders() {
        if (providersInstalled) {
            return;
        }
        providersInstalled = true;
        try {
            ProviderInfo[] providers = app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Carries out one step line (see README) and reports the screen after it. */
    public void step(String line) throws Exception {
        String[] part = line.trim().split("\\s+", 3);
        switch (part[0]) {
            case "click":
                click(line.trim().substring(6).trim());
                break;
            case "type":
                type(part[1], part.length > 2 ? part[2] : "");
                break;
            case "back":
                back();
                break;
            case "wait":
                settle(Long.parseLong(part[1]));
                break;
            case "shot":
                out.println("shot: " + shot(part[1]));
                break;
            case "dump":
                dump();
                break;
            case "restart":
                restart();
                break;
            case "draw":
                draw(part[1]);
                break;
            case "bridge":
                bridge(part[1], part.length > 2 ? part[2] : "{}");
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(300);
        report();
    }

    public void click(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalStateException("nothing to click: " + target);
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof android.text.Spanned) {
            android.text.Spanned text = (android.text.Spanned) ((TextView) view).getText();
            for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(target)) {
                    span.onClick(view);
                    return;
                }
            }
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * What a page's script does: calls handler on the object the app registered with the top
     * screen's web view for its script; report prints what the app answers the page.
     */
    @SuppressWarnings("unchecked")
    public void bridge(String handler, String json) throws Exception {
        android.webkit.WebView web = null;
        for (View v : views(topWindow(), new ArrayList<>())) {
            web = v instanceof android.webkit.WebView ? (android.webkit.WebView) v : web;
        }
        if (web == null) {
            throw new IllegalStateException("no web page on the screen");
        }
        page = web;
        String callbackId = "cb_" + SystemClock.uptimeMillis();
        for (Object js : ((Map<String, Object>) ReflectionHelpers.getField(shadowOf(web), "javascriptInterfaces")).values()) {
            for (java.lang.reflect.Method m : js.getClass().getMethods()) {
                if (m.getName().equals(handler) && m.getParameterCount() == 2) {
                    m.invoke(js, json, callbackId);
                    return;
                }
            }
        }
        throw new IllegalStateException("no bridge handler " + handler);
    }

    private List<View> views(View view, List<View> into) {
        into.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** A stroke across the middle of the view, as a finger draws it (a signature pad). */
    public void draw(String target) {
        View pad = find(target);
        if (pad == null) {
            throw new IllegalStateException("nothing to draw on: " + target);
        }
        long down = SystemClock.uptimeMillis();
        float y = pad.getHeight() / 2f;
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 20; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE,
                    20 + i * (pad.getWidth() - 40) / 20f, y + (i % 2 == 0 ? 30 : -30), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, pad.getWidth() - 20, y, 0));
    }

    public void type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof EditText)) {
            throw new IllegalStateException("no text field: " + idName);
        }
        ((EditText) view).setText(text);
    }

    public void back() {
        Dialog dialog = showingDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (current() != null) {
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * The user switches to another app, which does its part, and comes back: the screen on top
     * stops meanwhile and resumes after.
     */
    public void away(java.util.concurrent.Callable<?> there) throws Exception {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (stopped.add(top)) {
            top.pause().stop();
        }
        out.println(there.call());
        bringBack(top);
    }

    /** Finishes every activity and launches the app again; its saved data stays. */
    public void restart() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).get().finish();
        }
        settle(100);
        launch();
    }

    /**
     * Runs the main looper for at least ms milliseconds of real time and of the looper's clock, so
     * that animations, delayed posts and network answers all arrive.
     */
    public void settle(long ms) {
        catchCrashes();
        long end = System.currentTimeMillis() + ms;
        long moved = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            moved += 10;
            followActivities();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end || moved < ms);
        shadowOf(Looper.getMainLooper()).idle();
        followActivities();
        if (crash != null) {
            throw new AssertionError("the app crashed", crash);
        }
    }

    /**
     * The crash reporters the app installs end the process after an uncaught exception, which
     * here would be the whole test run: record the exception instead, and fail the test with it.
     */
    private void catchCrashes() {
        if (Thread.getDefaultUncaughtExceptionHandler() != recorder) {
            Thread.setDefaultUncaughtExceptionHandler(recorder);
        }
    }

    private void followActivities() {
        boolean changed = true;
        while (changed) {
            changed = false;
            // Robolectric hands the newest start first: start them in the order they were made
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                started.add(0, next);
            }
            for (Intent intent : started) {
                if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    grantPermissions(intent);
                } else if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app().getPackageName())) {
                    out.println("handed to another app: " + intent);
                    otherApps.getOrDefault(intent.getComponent() == null ? String.valueOf(intent.getPackage())
                            : intent.getComponent().getPackageName(), i -> { }).accept(intent);
                } else {
                    // the caller is the top screen that is not finishing (a picker that ends with its
                    // result lets the screen below start the next one)
                    ActivityController<? extends Activity> caller = null;
                    for (ActivityController<? extends Activity> c : stack) {
                        caller = c.get().isFinishing() ? caller : c;
                    }
                    start(intent);
                    if (current() != null && stack.get(stack.size() - 1) != caller) {
                        callers.putIfAbsent(stack.get(stack.size() - 1), new Object[]{caller, intent});
                    }
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    stack.remove(i);
                    end(c);
                    deliverResult(c);
                    changed = true;
                }
            }
            if (changed && current() != null) {
                bringBack(stack.get(stack.size() - 1));
            }
        }
        finishPageLoads();
    }

    /**
     * The phone's WebView finishes each page the screen on top loads: its client hears
     * onPageFinished with the loaded URL, once (a script run in the page is no page load).
     */
    private void finishPageLoads() {
        for (View v : current() == null ? new ArrayList<View>() : views(current().getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof android.webkit.WebView) {
                android.webkit.WebView web = (android.webkit.WebView) v;
                String url = shadowOf(web).getLastLoadedUrl();
                android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
                if (url != null && client != null && !url.startsWith("javascript:") && !url.equals(finishedPages.put(web, url))) {
                    client.onPageFinished(web, url);
                }
            }
        }
    }

    /**
     * The user allows what the screen on top asks for (the system's permission dialog is not
     * there to answer), and the screen gets the answer as Android gives it.
     */
    private void grantPermissions(Intent request) {
        String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
        shadowOf(app()).grantPermissions(names);
        Intent answer = new Intent().putExtra(PERMISSION_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /** A screen started for a result hands its result to the screen that started it, as it ends. */
    @SuppressWarnings("unchecked")
    private void deliverResult(ActivityController<? extends Activity> ended) {
        Object[] call = callers.remove(ended);
        if (call == null || call[0] == null || ((ActivityController<? extends Activity>) call[0]).get().isDestroyed()) {
            return;
        }
        Activity caller = ((ActivityController<? extends Activity>) call[0]).get();
        ShadowActivity finished = shadowOf(ended.get());
        try {
            shadowOf(caller).receiveResult((Intent) call[1], finished.getResultCode(), finished.getResultIntent());
        } catch (RuntimeException e) {
            // the host's answer for a screen started without a request code: no result to hand on
            if (!(e instanceof NullPointerException && String.valueOf(e.getMessage()).startsWith("No intent matches"))) {
                recorder.uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    private void end(ActivityController<? extends Activity> c) {
        if (!c.get().isDestroyed()) {
            if (!stopped.remove(c)) {
                c.pause().stop();
            }
            c.destroy();
        }
    }

    private void bringBack(ActivityController<? extends Activity> top) {
        if (stopped.remove(top)) {
            top.restart().resume().windowFocusChanged(true);
        }
    }

    /**
     * Starts an activity as Android would: a new task clears the old one, and singleTask,
     * singleTop or FLAG_ACTIVITY_CLEAR_TOP bring back a running instance, ending the ones above it.
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            int flags = intent.getFlags();
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    stack.get(i).get().finish();
                    end(stack.remove(i));
                }
            }
            ActivityInfo info = app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            int index = -1;
            for (int i = stack.size() - 1; i >= 0 && index < 0; i--) {
                if (stack.get(i).get().getClass() == type) {
                    index = i;
                }
            }
            boolean reuse = index >= 0 && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    || ((info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)
                    && index == stack.size() - 1));
            if (reuse) {
                while (stack.size() - 1 > index) {
                    ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                    above.get().finish();
                    end(above);
                }
                ActivityController<? extends Activity> again = stack.get(index);
                again.newIntent(intent);
                bringBack(again);
                return;
            }
            if (!stack.isEmpty() && !stopped.contains(stack.get(stack.size() - 1))) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                below.pause().stop();
                stopped.add(below);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent, e);
        }
    }

    public Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The top window's root: a showing dialog, else the top activity. */
    public View topWindow() {
        Dialog dialog = showingDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return current() == null ? null : current().getWindow().getDecorView();
    }

    /** Finds a view by id name, else a visible text view whose text is or contains target. */
    public View find(String target) {
        View root = topWindow();
        if (root == null) {
            return null;
        }
        int id = app().getResources().getIdentifier(target, "id", app().getPackageName());
        if (id != 0) {
            View byId = root.findViewById(id);
            if (byId != null) {
                return byId;
            }
        }
        View exact = findText(root, target, true);
        return exact != null ? exact : findText(root, target, false);
    }

    private View findText(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = String.valueOf(((TextView) view).getText());
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the current activity, and a toast or dialog that appeared since the last report. */
    public void report() {
        Activity top = current();
        out.println("activity: " + (top == null ? "(none: the app has ended)" : top.getClass().getName()));
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            out.println("toast: " + toastText());
            lastToast = toast;
        }
        Dialog dialog = showingDialog();
        if (dialog != null && dialog != lastDialog) {
            out.println("dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView(), new ArrayList<>())));
        }
        lastDialog = dialog;
        String answer = page == null ? null : shadowOf(page).getLastLoadedUrl();
        if (answer != null && answer.startsWith("javascript:") && !answer.equals(pageAnswer)) {
            out.println("page got: " + answer);
            pageAnswer = answer;
        }
    }

    /** The latest toast's text, also when the toast shows a view of its own. */
    public String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null || toast.getView() == null ? text : String.join(" ", texts(toast.getView(), new ArrayList<>(), false));
    }

    private List<String> texts(View view, List<String> into) {
        return texts(view, into, true);
    }

    private List<String> texts(View view, List<String> into, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into, shownOnly);
            }
        }
        return into;
    }

    /** Prints the visible views of the top window that carry text or an id name. */
    public void dump() {
        View root = topWindow();
        if (root != null) {
            dump(root, "");
        }
    }

    private void dump(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String name = "";
        if (view.getId() != View.NO_ID) {
            try {
                name = "id/" + app().getResources().getResourceEntryName(view.getId()) + " ";
            } catch (RuntimeException noName) {
                name = "";
            }
        }
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        if (!name.isEmpty() || !text.isEmpty()) {
            out.println(indent + name + view.getClass().getSimpleName() + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** Draws the top activity's window, and a showing dialog over it, into screens/NAME.png. */
    public File shot(String name) throws Exception {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // the window's own layer paint (a colour filter on the whole screen), as the screen shows it
        canvas.saveLayer(null, decor.getLayerType() == View.LAYER_TYPE_NONE ? null
                : (android.graphics.Paint) ReflectionHelpers.getField(decor, "mLayerPaint"));
        decor.draw(canvas);
        canvas.restore();
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        return file;
    }
}
