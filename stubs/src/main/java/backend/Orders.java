/*
 * Part account: the cashier's orders on the backend stand-in, a billing service. Each /trades/pay
 * makes an order from what was posted: a new id for the posted goodsId (or the posted orderId, an
 * order the cashier pays again, for its goods), its channel and way, with the pay string that
 * channel's SDK takes (WeChat's PayReq fields for payChannel 2, an Alipay order string naming the
 * goods for 1); with neither id there is no order. Its status check
 * (/orders/orders/{id}/checkOrderStatus) answers unpaid unless a test's own call payNext() has set
 * that order paid; a paid order answers the status that backend/account.json gives.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class Orders {
    static final String PAY = "/trades/pay";
    static final String STATUS = "/orders/orders/{id}/checkOrderStatus";

    private final Backend backend;
    /** Order id -> paid. */
    private final Map<Long, Boolean> orders = new HashMap<>();
    /** Order id -> its goods id. */
    private final Map<Long, Long> goods = new HashMap<>();
    private long last = 500;
    private boolean nextPaid;

    Orders(Backend backend) {
        this.backend = backend;
        backend.answer(PAY, this::pay);
        backend.answer(STATUS, this::status);
    }

    /** For tests only: the next order that /trades/pay makes is paid, as its payment would set it. */
    public synchronized void payNext() {
        nextPaid = true;
    }

    private synchronized String pay(Backend.Received request) {
        long posted = Long.parseLong(request.params.getOrDefault("orderId", "0"));
        long goodsId = Long.parseLong(request.params.getOrDefault("goodsId", "0"));
        if (posted == 0 && goodsId == 0) return "{\"code\":400,\"msg\":\"商品不存在\",\"data\":{}}";
        long id = posted != 0 ? posted : ++last;
        goods.putIfAbsent(id, goodsId);
        orders.put(id, nextPaid || orders.getOrDefault(id, false));
        nextPaid = false;
        String content;
        if ("2".equals(request.params.get("payChannel"))) {
            JsonObject weChat = new JsonObject();
            weChat.addProperty("appId", "wx-app-1");
            weChat.addProperty("partnerId", "YOUR_WECHAT_PARTNER_ID");
            weChat.addProperty("prepayId", "wx-prepay-" + id);
            weChat.addProperty("packageValue", "Sign=WXPay");
            weChat.addProperty("nonceStr", "n" + id);
            weChat.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            weChat.addProperty("sign", "s" + id);
            content = weChat.toString();
        } else {
            content = "app_id=alipay-app-1&method=alipay.trade.app.pay&out_trade_no=" + id
                    + "&goods_id=" + goods.get(id) + "&pay_way=" + request.params.getOrDefault("payWay", "");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("content", content);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private synchronized String status(Backend.Received request) {
        long id = Long.parseLong(request.path.split("/")[3]);
        if (!orders.getOrDefault(id, false)) return "{\"code\":400,\"msg\":\"订单未支付\",\"data\":{}}";
        return backend.answered(STATUS);
    }
}
