package com.sylavel.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the backend's web pages: the pages ServerConfig.resolveAssetUrl names (agreements,
 * help, rent process), the goods' h5 pages (their button calls the page's JavaScript interface
 * goods_detail.commitOrder), the banner pages, the pages behind the auth callbacks, and the PNG
 * pictures of goods and banners, drawn here in code.
 */
final class StubPages {

    private StubPages() {
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333}"
                + "h1{font-size:20px}button{width:100%;padding:12px;background:#00aaea;color:#fff;border:0;font-size:16px}"
                + "select{width:100%;padding:6px;margin:4px 0 12px}img{max-width:100%}</style></head><body>"
                + "<h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    /** The pages of resolveAssetUrl, by path; null for any other path. */
    static String asset(String path) {
        switch (path) {
            case "protocol/register.html":
                return page("用户注册协议", "<p>欢迎使用三信租。注册即表示您同意本协议。</p>"
                        + "<p>一、您应提供真实、准确的身份信息，并妥善保管账号与验证码。</p>"
                        + "<p>二、我们依法收集、使用您提交的身份、联系人、运营商及银行卡信息，仅用于租赁审核与服务。</p>"
                        + "<p>三、您应按约定按月支付租金，逾期将产生违约金。</p>");
            case "protocol/entrust-xieyi.html":
                return page("委托扣款协议", "<p>您授权本平台通过合作支付机构，从您绑定的银行卡中按约定扣收租金及相关费用。</p>"
                        + "<p>扣款失败时，本平台可在还款日后再次发起扣款。</p>");
            case "protocol/help.html":
                return page("帮助中心", "<p><b>如何租机？</b>完成认证、绑定银行卡后，在商品页选择机型提交申请。</p>"
                        + "<p><b>审核要多久？</b>运营商与支付宝认证提交后一般几分钟内完成审核。</p>"
                        + "<p><b>如何还款？</b>在订单详情中进入还款页面，输入短信验证码确认扣款。</p>");
            case "pick-up-flow-acmerent.html":
            case "pick-up-flow-sancxinzu.html":
                return page("租机流程", "<ol><li>选择机型，提交租机申请</li><li>完成身份、个人信息、运营商及收货地址认证</li>"
                        + "<li>绑定银行卡，等待审核</li><li>审核通过后凭取机码到店取机</li><li>按月支付租金，租满归您所有</li></ol>");
            default:
                return null;
        }
    }

    /**
     * The goods' h5 page. Its button calls goods_detail.commitOrder with the five strings
     * GoodsDetailActivity hands on to the order: total amount, monthly rent, count,
     * "colour,storage" and the period in months.
     */
    static String goodsPage(JsonObject g, String pictureUrl) {
        StringBuilder b = new StringBuilder();
        b.append("<img src=\"").append(esc(pictureUrl)).append("\"><p>").append(esc(str(g, "description"))).append("</p>");
        b.append("<p>售价 ").append(esc(str(g, "loan_amount"))).append(" 元</p>");
        b.append("颜色<select id=\"color\">").append(options(g, "colors", "")).append("</select>");
        b.append("容量<select id=\"storage\">").append(options(g, "storages", "")).append("</select>");
        b.append("租期（月）<select id=\"period\" onchange=\"show()\">").append(options(g, "periods", str(g, "loan_period"))).append("</select>");
        b.append("<p id=\"month\"></p><button id=\"commit\" onclick=\"rent()\">立即租用</button><p id=\"tip\"></p>");
        b.append("<script>var price=").append(str(g, "loan_amount")).append(",count=1;")
                .append("function monthly(){return (price*count/Number(document.getElementById('period').value)).toFixed(2);}")
                .append("function show(){document.getElementById('month').innerText='月租 '+monthly()+' 元';}")
                .append("function rent(){var c=document.getElementById('color').value,s=document.getElementById('storage').value,")
                .append("p=document.getElementById('period').value;")
                .append("if(window.goods_detail){goods_detail.commitOrder(String(price*count),monthly(),String(count),c+','+s,p);}")
                .append("else{document.getElementById('tip').innerText='请在 App 内提交';}}show();</script>");
        return page(str(g, "name"), b.toString());
    }

    static String bannerPage(JsonObject banner, String pictureUrl) {
        return page(str(banner, "title"), "<img src=\"" + esc(pictureUrl) + "\"><p>" + esc(str(banner, "text")) + "</p>");
    }

    private static String options(JsonObject g, String key, String selected) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : g.getAsJsonArray(key)) {
            b.append(e.getAsString().equals(selected) ? "<option selected>" : "<option>").append(esc(e.getAsString())).append("</option>");
        }
        return b.toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A PNG of w x h in the colour "#rrggbb", darker towards the bottom, with a light band across the middle. */
    static byte[] png(int w, int h, String colour) {
        int rgb = Integer.parseInt(colour.substring(1), 16);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    boolean band = y > h * 2 / 5 && y < h * 3 / 5;
                    for (int x = 0; x < w; x++) {
                        for (int shift = 16; shift >= 0; shift -= 8) {
                            int c = (rgb >> shift) & 0xff;
                            z.write(band ? (c + 255) / 2 : c * (2 * h - y) / (2 * h));
                        }
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
