package jnitest;

/**
 * Stands in for the rep counting of the dumbbell algorithm's native libraries, as a plain rule: each frame that the
 * app hands on is one sample of a dumbbell's motion sensor (5A 3C, then the acceleration in mg and the rotation in
 * degrees a second on x, y and z, signed 16-bit little-endian, then 1A 2B 3C 4A 5C 6C), and the dumbbell's tilt from
 * hanging is the angle of gravity in its x-z plane. A rep is a lift past 60 degrees and back under 30: the count goes
 * up as the dumbbell comes down. The count holds until the algorithm is reset.
 */
final class Reps {
    private static final double RAISED = 60;
    private static final double LOWERED = 30;
    private int count;
    private boolean raised;

    /** The count after this frame, first in the array as the native call returns it. */
    synchronized int[] count(byte[] frame) {
        if (frame.length >= 14 && (frame[0] & 0xFF) == 0x5A && (frame[1] & 0xFF) == 0x3C) {
            double tilt = Math.toDegrees(Math.atan2(s16(frame, 2), s16(frame, 6)));
            if (!raised && tilt >= RAISED) {
                raised = true;
            } else if (raised && tilt <= LOWERED) {
                raised = false;
                count++;
            }
        }
        return new int[]{count};
    }

    synchronized void reset() {
        count = 0;
        raised = false;
    }

    private static int s16(byte[] b, int at) {
        return (short) ((b[at] & 0xFF) | b[at + 1] << 8);
    }
}
