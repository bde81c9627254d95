/*
 * Collects the device's video decoders and their capabilities into one JSON string, with name
 * tables so the caller can turn raw codes into constant names. The static initializer fills the
 * profile, level and colour-format tables once at class load. Later,
 * queryVideoCodecCapabilitiesJson walks the regular codec list, skips encoders, alias codecs and
 * non-video types, and hands each remaining (codec, type) pair to buildCodecJson. The result
 * always has the keys video_codecs, profile_names, level_names and color_format_names, even when
 * the codec list could not be read.
 */
package com.prilarex.core;

import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaCodecInfo.VideoCapabilities;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Range;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaCodecCapabilitiesBridge {
  private static final String TAG = "MediaDecoder";
  /**
   * Rows of [mime, code as decimal text, constant name] for profile codes. They are filled once by
   * the static initializer and attached unchanged to every query result. A consumer matches a
   * row's mime and code text against the integer profile written in a codec entry.
   */
  private static final JSONArray PROFILE_NAMES = new JSONArray();
  /**
   * Same row layout as PROFILE_NAMES, but for level codes. Rows are grouped by mime, so a name is
   * only meaningful together with its mime.
   */
  private static final JSONArray LEVEL_NAMES = new JSONArray();
  /**
   * Maps a colour-format code, as decimal text, to its constant name. The keys are strings because
   * the map is later wrapped in a JSONObject, whose keys are strings.
   */
  private static final Map<String, String> COLOR_FORMAT_NAMES = new HashMap<>();

  static {
    initProfileNames();
    initLevelNames();
    initColorFormatNames();
  }

  private static void addLevel(String mime, int code, String name) {
    addMimeValueNameRecord(LEVEL_NAMES, mime, code, name);
  }

  /**
   * Appends one three-element row and stores the code as text. For example, mime "video/avc", code
   * 8 and name "X" become ["video/avc","8","X"].
   */
  private static void addMimeValueNameRecord(
      JSONArray result, String mime, int code, String name) {
    JSONArray item = new JSONArray();
    item.put(mime);
    item.put(Integer.toString(code));
    item.put(name);
    result.put(item);
  }

  private static void addProfile(String mime, int code, String name) {
    addMimeValueNameRecord(PROFILE_NAMES, mime, code, name);
  }

  /**
   * Queries capabilities with the codec's own type string but writes out the lower-cased one. It
   * returns null when the codec has no capabilities for that type or they are not video
   * capabilities; the caller drops that pair silently.
   */
  private static JSONObject buildCodecJson(
      MediaCodecInfo info, String mime, String normalizedMime) throws JSONException {
    CodecCapabilities capabilities = info.getCapabilitiesForType(mime);
    if (capabilities == null) {
      return null;
    }

    VideoCapabilities video = capabilities.getVideoCapabilities();
    if (video == null) {
      return null;
    }

    JSONObject codec = new JSONObject();
    codec.put("name", info.getName());
    codec.put("mime", normalizedMime);
    codec.put("hardware_accelerated", info.isHardwareAccelerated());
    codec.put("software_only", info.isSoftwareOnly());
    // Always false below Android R, because of the version gate in supportsLowLatency.
    codec.put("low_latency", supportsLowLatency(capabilities));

    JSONArray colorFormats = new JSONArray();
    // A null colorFormats or profileLevels array becomes an empty JSON array, not a missing key,
    // so every codec entry has the same keys.
    if (capabilities.colorFormats != null) {
      for (int format : capabilities.colorFormats) {
        colorFormats.put(format);
      }
    }
    codec.put("color_formats", colorFormats);

    JSONArray profileLevels = new JSONArray();
    if (capabilities.profileLevels != null) {
      for (CodecProfileLevel profileLevel : capabilities.profileLevels) {
        // Null entries in the platform array are skipped instead of failing the whole codec.
        if (profileLevel == null) {
          continue;
        }
        JSONObject item = new JSONObject();
        // Raw integers are written here; their names are resolved through the profile_names and
        // level_names tables sent in the same result.
        item.put("profile", profileLevel.profile);
        item.put("level", profileLevel.level);
        profileLevels.put(item);
      }
    }
    codec.put("profile_levels", profileLevels);

    JSONObject videoJson = new JSONObject();
    videoJson.put("width_alignment", video.getWidthAlignment());
    videoJson.put("height_alignment", video.getHeightAlignment());
    // Each Range is split into a lower and an upper int, and a null range or bound becomes 0. For
    // example, widths 64..4096 give min_width 64 and max_width 4096, while a missing bitrate range
    // gives min_bitrate 0 and max_bitrate 0.
    videoJson.put("min_width", rangeLowerInt(video.getSupportedWidths(), 0));
    videoJson.put("max_width", rangeUpperInt(video.getSupportedWidths(), 0));
    videoJson.put("min_height", rangeLowerInt(video.getSupportedHeights(), 0));
    videoJson.put("max_height", rangeUpperInt(video.getSupportedHeights(), 0));
    videoJson.put("min_bitrate", rangeLowerInt(video.getBitrateRange(), 0));
    videoJson.put("max_bitrate", rangeUpperInt(video.getBitrateRange(), 0));
    videoJson.put("min_frame_rate", rangeLowerInt(video.getSupportedFrameRates(), 0));
    videoJson.put("max_frame_rate", rangeUpperInt(video.getSupportedFrameRates(), 0));
    codec.put("video", videoJson);
    return codec;
  }

  /**
   * Each key is the decimal text of a CodecCapabilities constant. Because this is a HashMap, two
   * constants with the same value would keep only the later name.
   */
  private static void initColorFormatNames() {
    Map<String, String> result = COLOR_FORMAT_NAMES;
    result.put(String.valueOf(CodecCapabilities.COLOR_Format16bitRGB565), "COLOR_Format16bitRGB565");
    result.put(String.valueOf(CodecCapabilities.COLOR_Format24bitBGR888), "COLOR_Format24bitBGR888");
    result.put(
        String.valueOf(CodecCapabilities.COLOR_Format32bitABGR2101010), "COLOR_Format32bitABGR2101010");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatSurface), "COLOR_FormatSurface");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatYUV420Flexible), "COLOR_FormatYUV420Flexible");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatYUV420Planar), "COLOR_FormatYUV420Planar");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatYUV420PackedPlanar), "COLOR_FormatYUV420PackedPlanar");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatYUV420SemiPlanar), "COLOR_FormatYUV420SemiPlanar");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar), "COLOR_FormatYUV420PackedSemiPlanar");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatYUV422Flexible), "COLOR_FormatYUV422Flexible");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatYUV444Flexible), "COLOR_FormatYUV444Flexible");
    result.put(String.valueOf(CodecCapabilities.COLOR_Format32bitABGR8888), "COLOR_Format32bitABGR8888");
    result.put(String.valueOf(CodecCapabilities.COLOR_Format64bitABGRFloat), "COLOR_Format64bitABGRFloat");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatL16), "COLOR_FormatL16");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatL8), "COLOR_FormatL8");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatRGBAFlexible), "COLOR_FormatRGBAFlexible");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatRGBFlexible), "COLOR_FormatRGBFlexible");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatRawBayer10bit), "COLOR_FormatRawBayer10bit");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatRawBayer8bit), "COLOR_FormatRawBayer8bit");
    result.put(
        String.valueOf(CodecCapabilities.COLOR_FormatRawBayer8bitcompressed),
        "COLOR_FormatRawBayer8bitcompressed");
    result.put(String.valueOf(CodecCapabilities.COLOR_FormatYUVP010), "COLOR_FormatYUVP010");
  }

  /**
   * Levels are listed per mime in ascending order. The order only decides the row order in
   * level_names; lookups go by mime and code.
   */
  private static void initLevelNames() {
    addLevel("video/avc", CodecProfileLevel.AVCLevel1, "AVCLevel1");
    addLevel("video/avc", CodecProfileLevel.AVCLevel11, "AVCLevel11");
    addLevel("video/avc", CodecProfileLevel.AVCLevel12, "AVCLevel12");
    addLevel("video/avc", CodecProfileLevel.AVCLevel13, "AVCLevel13");
    addLevel("video/avc", CodecProfileLevel.AVCLevel2, "AVCLevel2");
    addLevel("video/avc", CodecProfileLevel.AVCLevel21, "AVCLevel21");
    addLevel("video/avc", CodecProfileLevel.AVCLevel22, "AVCLevel22");
    addLevel("video/avc", CodecProfileLevel.AVCLevel3, "AVCLevel3");
    addLevel("video/avc", CodecProfileLevel.AVCLevel31, "AVCLevel31");
    addLevel("video/avc", CodecProfileLevel.AVCLevel32, "AVCLevel32");
    addLevel("video/avc", CodecProfileLevel.AVCLevel4, "AVCLevel4");
    addLevel("video/avc", CodecProfileLevel.AVCLevel41, "AVCLevel41");
    addLevel("video/avc", CodecProfileLevel.AVCLevel42, "AVCLevel42");
    addLevel("video/avc", CodecProfileLevel.AVCLevel5, "AVCLevel5");
    addLevel("video/avc", CodecProfileLevel.AVCLevel51, "AVCLevel51");
    addLevel("video/avc", CodecProfileLevel.AVCLevel52, "AVCLevel52");

    addLevel("video/hevc", CodecProfileLevel.HEVCMainTierLevel1, "HEVCMainTierLevel1");
    addLevel("video/hevc", CodecProfileLevel.HEVCMainTierLevel2, "HEVCMainTierLevel2");
    addLevel("video/hevc", CodecProfileLevel.HEVCMainTierLevel21, "HEVCMainTierLevel21");
    addLevel("video/hevc", CodecProfileLevel.HEVCMainTierLevel3, "HEVCMainTierLevel3");
    addLevel("video/hevc", CodecProfileLevel.HEVCMainTierLevel31, "HEVCMainTierLevel31");
    addLevel("video/hevc", CodecProfileLevel.HEVCMainTierLevel4, "HEVCMainTierLevel4");
    addLevel("video/hevc", CodecProfileLevel.HEVCMainTierLevel41, "HEVCMainTierLevel41");
    addLevel("video/hevc", CodecProfileLevel.HEVCMainTierLevel5, "HEVCMainTierLevel5");
    addLevel("video/hevc", CodecProfileLevel.HEVCMainTierLevel51, "HEVCMainTierLevel51");
    addLevel("video/hevc", CodecProfileLevel.HEVCMainTierLevel52, "HEVCMainTierLevel52");

    addLevel("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Level1, "VP9Level1");
    addLevel("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Level11, "VP9Level11");
    addLevel("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Level2, "VP9Level2");
    addLevel("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Level21, "VP9Level21");
    addLevel("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Level3, "VP9Level3");
    addLevel("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Level31, "VP9Level31");
    addLevel("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Level4, "VP9Level4");
    addLevel("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Level41, "VP9Level41");
    addLevel("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Level5, "VP9Level5");
    addLevel("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Level51, "VP9Level51");

    addLevel("video/av01", CodecProfileLevel.AV1Level2, "AV1Level2");
    addLevel("video/av01", CodecProfileLevel.AV1Level21, "AV1Level21");
    addLevel("video/av01", CodecProfileLevel.AV1Level22, "AV1Level22");
    addLevel("video/av01", CodecProfileLevel.AV1Level23, "AV1Level23");
    addLevel("video/av01", CodecProfileLevel.AV1Level3, "AV1Level3");
    addLevel("video/av01", CodecProfileLevel.AV1Level31, "AV1Level31");
    addLevel("video/av01", CodecProfileLevel.AV1Level32, "AV1Level32");
    addLevel("video/av01", CodecProfileLevel.AV1Level33, "AV1Level33");
    addLevel("video/av01", CodecProfileLevel.AV1Level4, "AV1Level4");
    addLevel("video/av01", CodecProfileLevel.AV1Level41, "AV1Level41");
    addLevel("video/av01", CodecProfileLevel.AV1Level42, "AV1Level42");
    addLevel("video/av01", CodecProfileLevel.AV1Level43, "AV1Level43");
    addLevel("video/av01", CodecProfileLevel.AV1Level5, "AV1Level5");
    addLevel("video/av01", CodecProfileLevel.AV1Level51, "AV1Level51");
    addLevel("video/av01", CodecProfileLevel.AV1Level52, "AV1Level52");
    addLevel("video/av01", CodecProfileLevel.AV1Level53, "AV1Level53");
  }

  /**
   * Covers only the profiles listed here. A codec that reports any other profile still gets its
   * integer in profile_levels, but no name row matches it.
   */
  private static void initProfileNames() {
    addProfile("video/avc", CodecProfileLevel.AVCProfileBaseline, "AVCProfileBaseline");
    addProfile("video/avc", CodecProfileLevel.AVCProfileMain, "AVCProfileMain");
    addProfile("video/avc", CodecProfileLevel.AVCProfileHigh, "AVCProfileHigh");
    addProfile(
        "video/avc", CodecProfileLevel.AVCProfileConstrainedBaseline, "AVCProfileConstrainedBaseline");
    addProfile("video/avc", CodecProfileLevel.AVCProfileConstrainedHigh, "AVCProfileConstrainedHigh");

    addProfile("video/hevc", CodecProfileLevel.HEVCProfileMain, "HEVCProfileMain");
    addProfile("video/hevc", CodecProfileLevel.HEVCProfileMain10, "HEVCProfileMain10");

    addProfile("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Profile0, "VP9Profile0");
    addProfile("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Profile1, "VP9Profile1");
    addProfile("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Profile2, "VP9Profile2");
    addProfile("video/x-vnd.on2.vp9", CodecProfileLevel.VP9Profile3, "VP9Profile3");

    addProfile("video/av01", CodecProfileLevel.AV1ProfileMain8, "AV1ProfileMain8");
    addProfile("video/av01", CodecProfileLevel.AV1ProfileMain10, "AV1ProfileMain10");
  }

  /**
   * Any Throwable from isAlias, such as a missing method on an older platform, is turned into
   * false. The codec is then treated as a non-alias and kept.
   */
  private static boolean isAliasCodec(MediaCodecInfo info) {
    try {
      return info.isAlias();
    } catch (Throwable ignored) {
      return false;
    }
  }

  private MediaCodecCapabilitiesBridge() {}

  /**
   * Emits one entry per (decoder, video type) pair and never throws. If one pair fails, the
   * failure is logged and that pair is skipped. If listing the codecs fails, it is logged and the
   * pairs collected so far are kept.
   */
  public static String queryVideoCodecCapabilitiesJson() {
    JSONArray codecs = new JSONArray();
    try {
      // REGULAR_CODECS limits the list to codecs suitable for regular playback rather than every
      // codec the device has.
      MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
      MediaCodecInfo[] infos = list.getCodecInfos();
      if (infos != null) {
        for (MediaCodecInfo info : infos) {
          // Encoders are skipped, so the result describes decoders only.
          if (info == null || info.isEncoder()) {
            continue;
          }

          String[] types = info.getSupportedTypes();
          if (types == null) {
            continue;
          }

          for (String type : types) {
            if (type == null) {
              continue;
            }
            // Locale.US keeps lower-casing independent of the device language, so the "video/"
            // prefix test and the written mime are consistent.
            String normalized = type.toLowerCase(Locale.US);
            if (!normalized.startsWith("video/")) {
              continue;
            }

            // The alias check sits inside the type loop, so an alias codec is skipped for every
            // type it reports.
            if (isAliasCodec(info)) {
              continue;
            }

            try {
              // The inner try isolates failures to this one pair, so a bad codec cannot stop the
              // rest of the list.
              JSONObject codec = buildCodecJson(info, type, normalized);
              if (codec != null) {
                codecs.put(codec);
              }
            } catch (Throwable e) {
              PFLog.e(TAG, "Failed to read codec capability for " + info.getName() + " / " + type + ": " + e);
            }
          }
        }
      }
    } catch (Throwable e) {
      PFLog.e(TAG, "Failed to query codec list: " + e);
    }

    // The name tables are attached even when codecs is empty. If a JSONException is thrown here it
    // is swallowed, and the keys not yet added are left out of the string.
    JSONObject result = new JSONObject();
    try {
      result.put("video_codecs", codecs);
      result.put("profile_names", PROFILE_NAMES);
      result.put("level_names", LEVEL_NAMES);
      result.put("color_format_names", new JSONObject(COLOR_FORMAT_NAMES));
    } catch (JSONException ignored) {
    }
    return result.toString();
  }

  private static int rangeLowerInt(Range<Integer> range, int fallback) {
    // The null checks come before unboxing; without them a null range or bound would throw a
    // NullPointerException inside buildCodecJson.
    return (range == null || range.getLower() == null) ? fallback : range.getLower();
  }

  private static int rangeUpperInt(Range<Integer> range, int fallback) {
    return (range == null || range.getUpper() == null) ? fallback : range.getUpper();
  }

  private static boolean supportsLowLatency(CodecCapabilities capabilities) {
    // The SDK check short-circuits, so the low-latency feature is only queried on Android R and
    // later, and older releases always report false.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        && capabilities.isFeatureSupported(CodecCapabilities.FEATURE_LowLatency);
  }
}
