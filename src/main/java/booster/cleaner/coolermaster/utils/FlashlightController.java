/*
 * Static torch control with two paths chosen by SDK level. On M and above it switches the torch
 * through CameraManager and tracks the result in torchEnabled. Below M it opens the legacy Camera,
 * sets torch flash mode and runs a preview on a SurfaceTexture. All state is static and shared
 * between calls, and the legacy camera stays open until release or an error path closes it. Each
 * public method first checks for a camera flash and does nothing without one; isTorchOn then
 * reports off. Exceptions are caught, the camera is released and nulled, and the next call reopens
 * it.
 */
package booster.cleaner.coolermaster.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * Flashlight.
 */
public final class FlashlightController {

    /**
     * Null means the next legacy-path call opens a camera.
     */
    private static Camera camera;

    /**
     * Set once a preview runs on the current camera. release resets it, so the next turnOn starts
     * a preview on a freshly opened camera.
     */
    private static boolean previewStarted = false;

    private static CameraManager cameraManager;

    /**
     * Changes only through this class's own calls, so a torch switched elsewhere is not reflected
     * here.
     */
    private static boolean torchEnabled = false;


    /**
     * Below M even a query opens the camera if none is held and leaves it open.
     */
    public static boolean isTorchOn(Context context) {
        try {
            if (hasFlash(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return torchEnabled;
                } else {
                    if (camera == null) {
                        camera = Camera.open();
                    }
                    String flashMode = camera.getParameters().getFlashMode();
                    if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any failure releases the camera, so the next call opens the camera again.
            if (camera != null) {
                release(context);
            }
            camera = null;
            e.printStackTrace();
            return false;
        }
    }

    public static void turnOn(Context context) {

        try {
            if (hasFlash(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraManager = getCameraManager(context);
                    cameraManager.setTorchMode("0", true);
                    // Set only after setTorchMode returns. If setTorchMode throws, the catch
                    // leaves the flag unchanged.
                    torchEnabled = true;
                } else {
                    if (camera == null) {
                        camera = Camera.open();
                    }
                    Camera.Parameters params = camera.getParameters();

                    // When torch mode is already set, nothing is changed and the running preview
                    // is left alone.
                    if (!Camera.Parameters.FLASH_MODE_TORCH.equals(params.getFlashMode())) {
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(params);

                        // turnOff leaves the preview running, so a later turnOn on the same camera
                        // only changes the flash mode.
                        if (!previewStarted) {
                            camera.setPreviewTexture(new SurfaceTexture(0));

                            camera.startPreview();
                            previewStarted = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (camera != null) {
                release(context);
            }
            camera = null;
            e.printStackTrace();
        }
    }

    public static void turnOff(Context context) {
        try {
            if (hasFlash(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraManager = getCameraManager(context);
                    cameraManager.setTorchMode("0", false);
                    torchEnabled = false;
                } else {
                    if (camera == null) {
                        camera = Camera.open();
                    }
                    Camera.Parameters params = camera.getParameters();

                    // Only the flash mode changes; the camera and preview stay active until
                    // release.
                    if (Camera.Parameters.FLASH_MODE_TORCH.equals(params.getFlashMode())) {
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(params);
                    }
                }
            }
        } catch (Exception e) {
            if (camera != null) {
                release(context);
            }
            camera = null;
            e.printStackTrace();
        }
    }

    /**
     * previewStarted is cleared before anything that can fail. On M and above this only switches
     * the torch off; below M it stops the preview and frees the camera.
     */
    public static void release(Context context) {
        previewStarted = false;
        try {
            if (hasFlash(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraManager = getCameraManager(context);
                    cameraManager.setTorchMode("0", false);
                    torchEnabled = false;
                } else {
                    if (camera != null) {
                        camera.setPreviewCallback(null);
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                    }
                }
            }
        } catch (Exception e) {
            // The reference is dropped without a further release attempt, so the next call opens a
            // new camera.
            camera = null;
            e.printStackTrace();
        }
    }

    private static boolean hasFlash(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Caches the manager in the static field and uses the application context. Below LOLLIPOP it
     * stays null, but it is only called on M and above.
     */
    private static CameraManager getCameraManager(Context context) {
        if (cameraManager == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
            }
        }
        return cameraManager;
    }
}
