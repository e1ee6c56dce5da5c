/*
 * Animates text document keyframes without blending between them: a keyframe shows its start value
 * until its progress is exactly 1, then its end value if it has one. A registered value callback
 * replaces that choice, and setStringValueCallback adapts a text-only callback by building full
 * document data around the string that callback returns.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation<DocumentData> {
  public TextKeyframeAnimation(List<? extends Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override
  public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    LottieValueCallback<DocumentData> callback = this.valueCallback;
    if (callback != null) {
      DocumentData startValue = keyframe.startValue;
      // A missing end frame is passed as Float.MAX_VALUE and a missing end value as the start
      // value, so the callback receives both bounds even when the keyframe leaves one unset.
      return callback.getValueInternal(
          keyframe.startFrame,
          keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
          startValue,
          keyframe.endValue == null ? startValue : keyframe.endValue,
          keyframeProgress,
          getInterpolatedCurrentKeyframeProgress(),
          getProgress());
    }
    // At the end of a keyframe, show its end value when it has one
    if (keyframeProgress == 1f && keyframe.endValue != null) {
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }

  public void setStringValueCallback(final LottieValueCallback<String> callback) {
    // Both objects are created once and reused on every frame, so each call overwrites the
    // DocumentData returned by the previous call.
    final LottieFrameInfo<String> stringFrameInfo = new LottieFrameInfo<>();
    final DocumentData documentData = new DocumentData();
    super.setValueCallback(new LottieValueCallback<DocumentData>() {
      @Override
      public DocumentData getValue(LottieFrameInfo<DocumentData> frameInfo) {
        stringFrameInfo.set(
            frameInfo.getStartFrame(),
            frameInfo.getEndFrame(),
            frameInfo.getStartValue().text,
            frameInfo.getEndValue().text,
            frameInfo.getLinearKeyframeProgress(),
            frameInfo.getInterpolatedKeyframeProgress(),
            frameInfo.getOverallProgress());
        String value = callback.getValue(stringFrameInfo);

        // Styling comes from the end value only when interpolated progress is exactly 1. For
        // example, at 0.99 the font, size and colors still come from the start value.
        DocumentData baseDocumentData =
            frameInfo.getInterpolatedKeyframeProgress() == 1f
                ? frameInfo.getEndValue() : frameInfo.getStartValue();
        documentData.set(
            value,
            baseDocumentData.fontName,
            baseDocumentData.size,
            baseDocumentData.justification,
            baseDocumentData.tracking,
            baseDocumentData.lineHeight,
            baseDocumentData.baselineShift,
            baseDocumentData.color,
            baseDocumentData.strokeColor,
            baseDocumentData.strokeWidth,
            baseDocumentData.strokeOverFill,
            baseDocumentData.boxPosition,
            baseDocumentData.boxSize
        );
        return documentData;
      }
    });
  }
}
