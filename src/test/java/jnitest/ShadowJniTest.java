package jnitest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * JniTest's dumbbell counting algorithm lives in a native library that a JVM can't load: under Robolectric
 * the class loads without it, and resetting the algorithm, with no dumbbell data counted yet, does nothing.
 */
@Implements(JniTest.class)
public class ShadowJniTest {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void dataAlgorithmReset1011() {
    }
}
