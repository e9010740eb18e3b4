package jnitest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * JniTest's dumbbell counting algorithm (dumbbell A's) lives in a native library that a JVM can't load: under
 * Robolectric the class loads without it, and the reps are counted by the plain rule of {@link Reps}.
 */
@Implements(JniTest.class)
public class ShadowJniTest {
    private static final Reps REPS = new Reps();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int[] dataPro1011(byte[] data, int length) {
        return REPS.count(data);
    }

    @Implementation
    protected static void dataAlgorithmReset1011() {
        REPS.reset();
    }
}
