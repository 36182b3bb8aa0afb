/*
 * Turns an integer ad error code into two Chinese text strings. The first is a reason, prefixed by
 * whether loading or showing the ad failed. The second is a numbered list of suggested remedies.
 * Both are independent static lookups keyed by the same codes, so a caller can pair them for one
 * failure. Codes missing from either switch fall back to generic text.
 */
package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;

public class AdErrorMessages {
    public static String buildErrorMessage(int errorCode, String errorMessage, int stage) {
        StringBuilder sb = new StringBuilder();

        // stage：0 - 拉取广告，1-展示广告
        if (stage == 0) {
            sb.append("(1) 广告加载失败, 详情见：");
        } else {
            sb.append("(1) 广告展示失败, 详情见：");
        }

        // Each known code appends a fixed reason after the prefix and ignores errorMessage. So a
        // message passed alongside code 300215 is dropped.
        switch (errorCode) {
            case 1:
                sb.append("请求成功，但无合适的广告返回");
                break;
            case 3002:
                sb.append("传入的Container的Width或Height太小");
                break;
            case 3008:
                sb.append("h5Template字段为空");
                break;
            case 4001:
                sb.append("竖版应用不能能使用米盟SDK开屏广告");
                break;
            case 5000:
                sb.append("当前广告为下载类广告，但NativeAdViewBinder没有设置六要素View");
                break;
            case 5001:
                sb.append("当前广告为下载类广告, 但广告布局没有添加NativeSixeElementsView组件");
                break;
            case 5002:
                sb.append("广告布局没有添加DirectDownloadView组件");
                break;
            case 5003:
                sb.append("广告根布局未使用NativeAdView组件");
                break;
            case 9000:
                sb.append("传入的Context为空");
                break;
            case 9001:
                sb.append("传入的Container为空");
                break;
            case 9002:
                sb.append("传入的Activity为空");
                break;
            case 300001:
                sb.append("非法的广告位");
                break;
            case 300215:
                sb.append("请求频率过高");
                break;
            case 300216:
                sb.append("当前设备受到限制");
                break;
            case 300250:
                sb.append("当前广告位达到了非小米设备的访问次数");
                break;
            case 300255:
                sb.append("当前广告位使用了错误的接入的方式");
                break;

            default:
                // Only unknown codes echo the raw inputs. Code 42 with message "x" gives the
                // prefix plus "errorCode = 42, errorMessage = x", while a null or empty message
                // leaves out the message part.
                if (TextUtils.isEmpty(errorMessage)) {
                    sb.append("未知错误, errorCode = " + errorCode);
                } else {
                    sb.append("未知错误, errorCode = " + errorCode + ", errorMessage = " + errorMessage);
                }
                break;
        }

        return sb.toString();
    }

    public static String buildErrorSolution(int errorCode) {
        StringBuilder sb = new StringBuilder();

        // Codes that share one remedy fall through grouped case labels. For example, codes 1 and
        // 300215 both get the same ignore-or-retry advice.
        switch (errorCode) {
            case 1:
            case 300215:
                sb.append("(1) 正常逻辑，可以忽略\n");
                sb.append("(2) 等一段时间或更换一台小米设备测试");
                break;
            case 3002:
            case 5000:
            case 5001:
            case 5002:
            case 5003:
            case 9000:
            case 9001:
            case 9002:
                sb.append("(1) 请排查自己的代码逻辑，确保正确的接入");
                break;
            case 3008:
                sb.append("(1) 请确认当前广告位配置的是否为原生模版广告");
                break;
            case 4001:
                sb.append("(1) 如果您是竖版应用且需要使用开屏广告，请选择系统开屏（系统开屏无需任何代码接入哟）\n");
                sb.append("(2) 如果您是横版应用且需要使用开屏广告，请排查自己的代码逻辑，确保正确的接入");
                break;
            case 300001:
                sb.append("(1) 请确认广告位是否是已配置或配置正确\n");
                sb.append("(2) 请确认广告位是否是开启状态");
                break;
            case 300216:
            case 300250:
                sb.append("(1) 请更换小米设备测试");
                break;
            case 300255:
                sb.append("(1) 排查自己的代码，请使用正确的广告对象去加载广告");
                break;
            // Lines within one remedy are joined by newline characters, with no newline after the
            // last line.
            default:
                sb.append("(1) 请参考对米盟对接文档中错误码说明\n");
                sb.append("(2) 请联系米盟解决");
                break;
        }

        return sb.toString();
    }
}
