package com.telbelia.sdb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Locale;

/**
 * Starts the app as the system would and walks it by steps, printing each screen; surefire's test patterns leave it
 * out of `mvn test`. Run it as
 * <pre>mvn -B -q test -Dtest=StartApp -Dsteps='tap:sure;type:et_phone=13800138000;tap:cb_privacy;tap:next_submit;type:verify_edt={sms}'</pre>
 * Steps, split by ';': tap:NAME (the shown view whose id name is NAME, else whose text is or holds NAME; in the photo
 * picker, the photo named NAME), type:ID=TEXT ({sms} in TEXT is the code of the last SMS the backend stand-in sent),
 * back, wait:MS, allow and deny (the system's permission dialog), restart (the app's process ends, the launcher starts
 * it again), js:NAME.method(arg,...) (a page's call of the object joined to a WebView as NAME), photo (a picture
 * added to the phone's photos), qr:TEXT and person:N (before a camera), push:BODY and push-vendor:BODY (a push
 * notification tapped), page:VALUE (a page's answer to the app's last script), hold:NAME[=MS] (a press and hold),
 * time (the phone's time set), walk:N (steps walked with the phone). The
 * stand-in starts before Robolectric creates the application, so the app's clients are built to reach it.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp extends WithBackend {

    @Test
    public void start() {
        File[] old = new File("target/start").listFiles();
        for (File png : old == null ? new File[0] : old) {
            png.delete();
        }
        Handset handset = new Handset();
        handset.launch();
        handset.show("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                handset.step(step);
                handset.show(step.trim());
            }
        }
    }

    /** Robolectric, with its native graphics where they run on this machine, so that screens are saved as PNGs. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(nativeGraphics(testClass));
        }

        private static Class<?> nativeGraphics(Class<?> testClass) {
            String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
            String arch = System.getProperty("os.arch").toLowerCase(Locale.ROOT);
            String dir = "native/" + (os.contains("mac") ? "mac" : os.contains("win") ? "windows" : "linux") + "/"
                    + (arch.equals("amd64") ? "x86_64" : arch.equals("arm64") ? "aarch64" : arch) + "/";
            if (System.getProperty("robolectric.graphicsMode") == null
                    && Runner.class.getClassLoader().getResource(dir) != null) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            return testClass;
        }
    }
}
