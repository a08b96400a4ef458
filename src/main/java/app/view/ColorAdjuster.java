/*
 * Builds one color matrix from saturation, contrast, temperature and brightness and applies it to
 * an ImageView as a filter. Each factor is neutral at 1.0; the steps run in that order, the first
 * setting the matrix and each later one post-concatenated so it acts on the previous result.
 * matrixValues and tempMatrix are scratch storage reused by every step.
 */
package app.view;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ColorAdjuster {
	/**
	 * Compared with exact inequality below, so any value other than 1.0 adds its step.
	 */
	public float brightness = 1.0f;
	public float saturation = 1.0f;
	public float contrast = 1.0f;
	public float temperature = 1.0f;
	public final float[] matrixValues = new float[20];
	public final ColorMatrix colorMatrix = new ColorMatrix();
	public final ColorMatrix tempMatrix = new ColorMatrix();

	public final void applyTo(ImageView imageView) {
		// Resetting to identity keeps a previous call's matrix from leaking in when saturation is
		// neutral.
		colorMatrix.reset();
		boolean needApplyFilter = false;

		// 饱和度
		if (saturation != 1.0f) {
			needApplyFilter = true;
			float s = saturation;
			// At s = 0 every row becomes 0.2999R + 0.587G + 0.114B, a gray image; at s = 0.5 the
			// red diagonal is 0.14995 + 0.5 = 0.64995.
			float sr = (1.0f - s) * 0.2999f;
			float sg = (1.0f - s) * 0.5870f;
			float sb = (1.0f - s) * 0.1140f;
			matrixValues[0] = sr + s;
			matrixValues[1] = sg;
			matrixValues[2] = sb;
			matrixValues[3] = 0;
			matrixValues[4] = 0;
			matrixValues[5] = sr;
			matrixValues[6] = sg + s;
			matrixValues[7] = sb;
			matrixValues[8] = 0;
			matrixValues[9] = 0;
			matrixValues[10] = sr;
			matrixValues[11] = sg;
			matrixValues[12] = sb + s;
			matrixValues[13] = 0;
			matrixValues[14] = 0;
			matrixValues[15] = 0;
			matrixValues[16] = 0;
			matrixValues[17] = 0;
			matrixValues[18] = 1;
			matrixValues[19] = 0;

			colorMatrix.set(matrixValues);
		}

		// 对比度
		if (contrast != 1.0f) {
			needApplyFilter = true;
			// Scales RGB around mid-gray, and alpha stays 1.
			float t = 128.0f * (1.0f - contrast);
			tempMatrix.set(new float[] {
					contrast, 0, 0, 0, t,
					0, contrast, 0, 0, t,
					0, 0, contrast, 0, t,
					0, 0, 0, 1, 0 });
			colorMatrix.postConcat(tempMatrix);
		}

		// 色温
		if (temperature != 1.0f) {
			needApplyFilter = true;
			// Non-positive values become 0.01 so the division stays finite and positive.
			float temp = temperature <= 0 ? 0.01f : temperature;
			float tempK = 5000.0f / temp;

			// 色温到RGB的简化转换
			float red, green, blue;
			tempK = tempK / 100.0f;

			// Temperature 2 gives tempK 25: red 255, green about 159, blue about 70.
			if (tempK <= 66) {
				red = 255;
				green = (float) Math.log(tempK) * 99.4708f - 161.11957f;
			} else {
				red = (float) Math.pow(tempK - 60, -0.13320475816726685) * 329.69873f;
				green = (float) Math.pow(tempK - 60, 0.07551484555006027) * 288.12216f;
			}

			if (tempK >= 66) {
				blue = 255;
			} else if (tempK <= 19) {
				blue = 0;
			} else {
				blue = (float) Math.log(tempK - 10) * 138.51773f - 305.0448f;
			}

			// 确保RGB值在0-255范围内
			red = Math.max(0, Math.min(255, red));
			green = Math.max(0, Math.min(255, green));
			blue = Math.max(0, Math.min(255, blue));

			// 应用色温到矩阵
			// 对于标准色温5000K，值为1.0f
			float standardGreen = (float) Math.log(50.0f) * 99.4708f - 161.11957f;
			float standardBlue = (float) Math.log(40.0f) * 138.51773f - 305.0448f;

			// 确保标准值在0-255范围内
			standardGreen = Math.max(0, Math.min(255, standardGreen));
			standardBlue = Math.max(0, Math.min(255, standardBlue));

			// 计算相对系数
			float redScale = red / 255.0f;
			float greenScale = green / standardGreen;
			float blueScale = blue / standardBlue;

			matrixValues[0] = redScale;
			matrixValues[1] = 0;
			matrixValues[2] = 0;
			matrixValues[3] = 0;
			matrixValues[4] = 0;
			matrixValues[5] = 0;
			matrixValues[6] = greenScale;
			matrixValues[7] = 0;
			matrixValues[8] = 0;
			matrixValues[9] = 0;
			matrixValues[10] = 0;
			matrixValues[11] = 0;
			matrixValues[12] = blueScale;
			matrixValues[13] = 0;
			matrixValues[14] = 0;
			matrixValues[15] = 0;
			matrixValues[16] = 0;
			matrixValues[17] = 0;
			matrixValues[18] = 1;
			matrixValues[19] = 0;

			tempMatrix.set(matrixValues);
			colorMatrix.postConcat(tempMatrix);
		}

		// 亮度
		if (brightness != 1.0f) {
			needApplyFilter = true;
			matrixValues[0] = brightness;
			matrixValues[1] = 0;
			matrixValues[2] = 0;
			matrixValues[3] = 0;
			matrixValues[4] = 0;
			matrixValues[5] = 0;
			matrixValues[6] = brightness;
			matrixValues[7] = 0;
			matrixValues[8] = 0;
			matrixValues[9] = 0;
			matrixValues[10] = 0;
			matrixValues[11] = 0;
			matrixValues[12] = brightness;
			matrixValues[13] = 0;
			matrixValues[14] = 0;
			matrixValues[15] = 0;
			matrixValues[16] = 0;
			matrixValues[17] = 0;
			matrixValues[18] = 1;
			matrixValues[19] = 0;

			tempMatrix.set(matrixValues);
			colorMatrix.postConcat(tempMatrix);
		}

		// When every factor is neutral the filter is cleared rather than set to an identity
		// matrix.
		if (needApplyFilter) {
			imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		} else {
			imageView.clearColorFilter();
		}
	}
}
