/*
 * Serves fixed, in-memory answers: the constructor fills the dictionaries, the regions, the app
 * configuration and three banners, and numbers every row from the shared nextId counter in the
 * order it builds them. Each region carries copies of its identity types as children, with
 * parentId set to the region's id. routes maps the request paths to lookups over this data. It
 * also adds one PNG route per banner, which draws that banner's image again on each request. The
 * banner list served to the app drops title and caption and points pictureUrl at that route on the
 * request's own origin.
 */
package ztbserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static ztbserver.Server.map;

/**
 * Public data the start and home screens read: dictionaries (area codes, regions and their
 * identity documents, ...), the app configuration and the advertising banners (with their images).
 */
class PublicData {

    /** Phone area codes: dictKey is the code, dictValue the place. */
    static final Map<String, String> AREA_CODES = new LinkedHashMap<>();

    static {
        AREA_CODES.put("86", "中国大陆");
        AREA_CODES.put("852", "中国香港");
        AREA_CODES.put("853", "中国澳门");
        AREA_CODES.put("886", "中国台湾");
    }

    private final Map<String, List<Map<String, Object>>> dictionaries = new LinkedHashMap<>();
    private final List<Map<String, Object>> regions = new ArrayList<>();
    private final List<Map<String, Object>> adverts = new ArrayList<>();
    private final Map<String, Object> config;
    private int nextId = 1;

    PublicData() {
        List<Map<String, Object>> areaCodes = new ArrayList<>();
        AREA_CODES.forEach((key, value) -> areaCodes.add(entry("phone_area_code", key, value, "")));
        dictionaries.put("phone_area_code", areaCodes);

        dictionaries.put("sys_user_verify", List.of(
                entry("sys_user_verify", "04", "运营商认证", "手机号实名信息核验"),
                entry("sys_user_verify", "02", "人脸识别认证", "刷脸核验本人身份"),
                entry("sys_user_verify", "01", "银行卡认证", ""),
                entry("sys_user_verify", "03", "证件照片认证", "")));

        // The home tab's tutorials: the remark holds the video (HomeVideoBean) as JSON.
        dictionaries.put("scan_tutorials", List.of(
                entry("scan_tutorials", "01", "扫码登录教程", "{\"videoUrl\":\"https://www.example.com/video/scan-login.mp4\",\"duration\":\"01:20\",\"previewImage\":\"\"}"),
                entry("scan_tutorials", "02", "扫码签章教程", "{\"videoUrl\":\"https://www.example.com/video/scan-sign.mp4\",\"duration\":\"02:05\",\"previewImage\":\"\"}")));

        regions.add(region("CN", "中国大陆", entry("identity_type", "00", "居民身份证", "")));
        regions.add(region("HK", "中国香港", entry("identity_type", "01", "港澳居民来往内地通行证", ""),
                entry("identity_type", "03", "港澳台居民居住证", "")));
        regions.add(region("MO", "中国澳门", entry("identity_type", "01", "港澳居民来往内地通行证", ""),
                entry("identity_type", "03", "港澳台居民居住证", "")));
        regions.add(region("TW", "中国台湾", entry("identity_type", "02", "台湾居民来往大陆通行证", ""),
                entry("identity_type", "03", "港澳台居民居住证", "")));

        config = map("appName", "ZTB",
                "customerServiceTelephone", "400-000-0000",
                "customerServiceEmail", "service@example.com",
                "complaintEmail", "complaint@example.com",
                "customerServiceQQ", "10000",
                "customerServiceWechatLink", "");

        adverts.add(advert("00", "数字证书，一站办理", "Digital certificates", "https://www.example.com/cert"));
        adverts.add(advert("00", "电子印章，随时用印", "Electronic seals", "https://www.example.com/seal"));
        adverts.add(advert("01", "邀请同事加入组织", "Invite your colleagues", "https://www.example.com/org"));
    }

    void routes(Map<String, Server.Handler> routes) {
        routes.put("blade-system/dict-biz/endpoint/getDictionary", this::dictionary);
        routes.put("blade-system/dict-biz/endpoint/getRegionDictionary", r -> regions);
        routes.put("blade-system/common/getAppConfig", r -> config);
        routes.put("ztb-appserver/advertising/listAdvertising", this::advertising);
        for (Map<String, Object> advert : adverts) {
            routes.put("static/advert/" + advert.get("id") + ".png",
                    r -> new Server.Raw("image/png", banner((String) advert.get("title"), (String) advert.get("caption"))));
        }
    }

    private Object dictionary(Server.Request r) throws Server.ApiError {
        String code = r.required("code", "字典编码");
        return dictionaries.getOrDefault(code, List.of());
    }

    private Object advertising(Server.Request r) throws Server.ApiError {
        String code = r.required("advertCode", "广告位");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> advert : adverts) {
            if (code.equals(advert.get("advertCode"))) {
                Map<String, Object> copy = new LinkedHashMap<>(advert);
                copy.remove("title");
                copy.remove("caption");
                copy.put("pictureUrl", r.origin() + "/static/advert/" + advert.get("id") + ".png");
                list.add(copy);
            }
        }
        return list;
    }

    private Map<String, Object> entry(String code, String key, String value, String remark) {
        return map("id", String.valueOf(nextId++), "parentId", "0", "code", code,
                "dictKey", key, "dictValue", value, "remark", remark, "sort", String.valueOf(nextId),
                "isSealed", "0", "isDeleted", "0");
    }

    @SafeVarargs
    private final Map<String, Object> region(String key, String value, Map<String, Object>... identityTypes) {
        Map<String, Object> region = entry("region", key, value, "");
        List<Map<String, Object>> children = new ArrayList<>();
        for (Map<String, Object> type : identityTypes) {
            Map<String, Object> child = new LinkedHashMap<>(type);
            child.put("parentId", region.get("id"));
            children.add(child);
        }
        region.put("children", children);
        return region;
    }

    /** A banner that opens a web page (jumpType "999") when tapped. */
    private Map<String, Object> advert(String advertCode, String title, String caption, String webUrl) {
        return map("id", String.valueOf(nextId++), "advertCode", advertCode, "jumpType", "999",
                "webUrl", webUrl, "title", title, "caption", caption);
    }

    /** The banner image; the caption stands in for the title where no font can draw it. */
    private static byte[] banner(String title, String caption) {
        BufferedImage image = new BufferedImage(690, 260, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, new Color(0x2F6BFF), 690, 260, new Color(0x6FA8FF)));
        g.fillRect(0, 0, 690, 260);
        g.setColor(Color.WHITE);
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 40);
        g.setFont(font);
        g.drawString(font.canDisplayUpTo(title) == -1 ? title : caption, 48, 145);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
