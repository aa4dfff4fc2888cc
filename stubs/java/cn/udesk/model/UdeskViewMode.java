// Stand-in for the Udesk chat SDK's chat screen model: a sent product is kept in the session.
package cn.udesk.model;

import java.util.ArrayList;
import java.util.List;

import udesk.core.model.Product;

public class UdeskViewMode {
    public final List<Product> sentProducts = new ArrayList<>();

    public void sendProductMessage(Product product) {
        sentProducts.add(product);
    }
}
