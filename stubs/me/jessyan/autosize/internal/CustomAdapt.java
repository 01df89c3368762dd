package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CustomAdapt (the library is not served): the interface a screen
 * implements to give its own design size. Nothing reads it here, so screens keep the system's
 * density.
 */
public interface CustomAdapt {

    /** Whether the screen is adapted by its width (else by its height). */
    boolean isBaseOnWidth();

    /** The design size in dp along that side (0 or less: the library's default). */
    float getSizeInDp();
}
