/*
 * Chooses an EGL framebuffer configuration for a GLSurfaceView. chooseConfig first calls
 * eglChooseConfig only to count the configs meeting configSpec, then calls it again to fetch them
 * into an array of that size. findConfig returns the first config whose depth and stencil sizes
 * are at least the requested ones and whose red, green, blue and alpha sizes match exactly.
 * Attribute reads share one scratch array, so calls on one instance must not overlap. When
 * dumpConfigs is set, every candidate's attributes are logged before selection.
 */
package com.renrolin.javaengine;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import com.elravo.tribez3gp.Log2;

class EglConfigChooser implements GLSurfaceView.EGLConfigChooser
{
    protected int redSize;
    protected int greenSize;
    protected int blueSize;
    protected int alphaSize;
    protected int depthSize;
    protected int stencilSize;
    /**
     * Minimum request for eglChooseConfig: at least 4 bits per colour channel and ES 2 renderable.
     * EGL also returns configs with larger sizes, so the exact colour match is left to findConfig.
     */
    private static int[] configSpec = new int[]{
            EGL10.EGL_RED_SIZE, 4,
            EGL10.EGL_GREEN_SIZE, 4,
            EGL10.EGL_BLUE_SIZE, 4,
            // 4 = EGL_OPENGL_ES2_BIT
            EGL10.EGL_RENDERABLE_TYPE, 4,
            EGL10.EGL_NONE
    };

    /**
     * Sizes in bits; colour and alpha must later match exactly, while depth and stencil are
     * minimums.
     */
    public EglConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize)
    {
        this.redSize = redSize;
        this.greenSize = greenSize;
        this.blueSize = blueSize;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }

    /**
     * Fixed at false with no setter here, so logConfigs runs only if this initial value is
     * changed.
     */
    private boolean dumpConfigs = false;

    /**
     * Single-element out-parameter reused by getConfigAttrib instead of allocating one per query.
     */
    private int[] scratch = new int[1];

    /**
     * Returns the attribute's value, or defValue when EGL reports failure. findConfig passes 0, so
     * an unreadable size counts as zero bits and passes only a zero request.
     */
    private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defValue)
    {
        if (egl.eglGetConfigAttrib(display, config, attribute, scratch))
        {
            return scratch[0];
        }
        else
        {
            return defValue;
        }
    }

    private void logConfig(EGL10 egl, EGLDisplay display, EGLConfig config)
    {
        int attributes[] =
                {
                        EGL10.EGL_BUFFER_SIZE, EGL10.EGL_ALPHA_SIZE,
                        EGL10.EGL_BLUE_SIZE, EGL10.EGL_GREEN_SIZE, EGL10.EGL_RED_SIZE,
                        EGL10.EGL_DEPTH_SIZE, EGL10.EGL_STENCIL_SIZE,
                        EGL10.EGL_CONFIG_CAVEAT, EGL10.EGL_CONFIG_ID, EGL10.EGL_LEVEL,
                        EGL10.EGL_MAX_PBUFFER_HEIGHT, EGL10.EGL_MAX_PBUFFER_PIXELS,
                        EGL10.EGL_MAX_PBUFFER_WIDTH, EGL10.EGL_NATIVE_RENDERABLE,
                        EGL10.EGL_NATIVE_VISUAL_ID, EGL10.EGL_NATIVE_VISUAL_TYPE,
                        12336, // EGL_PRESERVED_RESOURCES
                        EGL10.EGL_SAMPLES, EGL10.EGL_SAMPLE_BUFFERS,
                        EGL10.EGL_SURFACE_TYPE, EGL10.EGL_TRANSPARENT_TYPE,
                        EGL10.EGL_TRANSPARENT_RED_VALUE, EGL10.EGL_TRANSPARENT_GREEN_VALUE,
                        EGL10.EGL_TRANSPARENT_BLUE_VALUE,
                        12345, // EGL_BIND_TO_TEXTURE_RGB
                        12346, // EGL_BIND_TO_TEXTURE_RGBA
                        12347, // EGL_MIN_SWAP_INTERVAL
                        12348, // EGL_MAX_SWAP_INTERVAL
                        EGL10.EGL_LUMINANCE_SIZE,
                        EGL10.EGL_ALPHA_MASK_SIZE,
                        EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RENDERABLE_TYPE,
                        12354 // EGL_CONFORMANT
                };
        // Must stay index-aligned with attributes: entry i names attributes[i] in the log output.
        String names[] =
                {
                        "EGL_BUFFER_SIZE", "EGL_ALPHA_SIZE",
                        "EGL_BLUE_SIZE", "EGL_GREEN_SIZE", "EGL_RED_SIZE",
                        "EGL_DEPTH_SIZE", "EGL_STENCIL_SIZE",
                        "EGL_CONFIG_CAVEAT", "EGL_CONFIG_ID", "EGL_LEVEL",
                        "EGL_MAX_PBUFFER_HEIGHT", "EGL_MAX_PBUFFER_PIXELS",
                        "EGL_MAX_PBUFFER_WIDTH", "EGL_NATIVE_RENDERABLE",
                        "EGL_NATIVE_VISUAL_ID", "EGL_NATIVE_VISUAL_TYPE",
                        "EGL_PRESERVED_RESOURCES", "EGL_SAMPLES", "EGL_SAMPLE_BUFFERS",
                        "EGL_SURFACE_TYPE", "EGL_TRANSPARENT_TYPE",
                        "EGL_TRANSPARENT_RED_VALUE", "EGL_TRANSPARENT_GREEN_VALUE",
                        "EGL_TRANSPARENT_BLUE_VALUE",
                        "EGL_BIND_TO_TEXTURE_RGB", "EGL_BIND_TO_TEXTURE_RGBA",
                        "EGL_MIN_SWAP_INTERVAL", "EGL_MAX_SWAP_INTERVAL",
                        "EGL_LUMINANCE_SIZE", "EGL_ALPHA_MASK_SIZE",
                        "EGL_COLOR_BUFFER_TYPE", "EGL_RENDERABLE_TYPE",
                        "EGL_CONFORMANT"
                };
        int value[] = new int[1];
        for (int i = 0; i < attributes.length; i++)
        {
            int attribute = attributes[i];
            String name = names[i];
            if (egl.eglGetConfigAttrib(display, config, attribute, value))
            {
                Log2.debug("ConfigChooser", String.format("  %s: %d\n", name, value[0]));
            }
            else
            {
                // Drain pending EGL errors
                while (egl.eglGetError()
                        != EGL10.EGL_SUCCESS)
                {
                }
            }
        }
    }

    private void logConfigs(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
    {
        int numConfigs = configs.length;
        Log2.debug("ConfigChooser", String.format("%d configurations", numConfigs));
        for (int i = 0; i < numConfigs; i++)
        {
            Log2.debug("ConfigChooser", String.format("Configuration %d:\n", i));
            logConfig(egl, display, configs[i]);
        }
    }

    /**
     * Scans in the order EGL returned the configs and returns the first acceptable one, or null if
     * none fits. Colour sizes are read only for configs that pass depth and stencil. E.g. asking
     * 5,6,5,0 with depth 16 skips an 8,8,8,8 config even with depth 24, because colour must match
     * exactly.
     */
    public EGLConfig findConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
    {
        for (EGLConfig config : configs)
        {
            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            if ((d >= depthSize) && (s >= stencilSize))
            {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize))
                {
                    return config;
                }
            }
        }
        return null;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
    {

        int[] num_config = new int[1];
        // First pass gives a null array and size 0 only to learn how many configs match.
        egl.eglChooseConfig(display, configSpec, null, 0,
                num_config);

        int numConfigs = num_config[0];

        if (numConfigs <= 0)
        {
            // With no candidates there is nothing to filter, so the exception propagates out of
            // chooseConfig.
            throw new IllegalArgumentException(
                    "No configs match configSpec");
        }

        EGLConfig[] configs = new EGLConfig[numConfigs];
        // Second pass fills the array; num_config is overwritten with the count actually written.
        egl.eglChooseConfig(display, configSpec, configs, numConfigs,
                num_config);

        if (dumpConfigs)
        {
            logConfigs(egl, display, configs);
        }
        // Can still return null when eglChooseConfig found candidates but none has the exact
        // colour sizes.
        return findConfig(egl, display, configs);
    }
}
