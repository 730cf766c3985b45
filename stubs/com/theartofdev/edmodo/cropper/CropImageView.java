// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper, not served here).
// Callers only use its Guidelines option; no crop view is shown.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
