// Stand-in for the Udesk chat SDK's callback for a click on a product message.
package cn.udesk.callback;

public interface IProductMessageWebonCliclk {
    void txtMsgOnclick(String goodIdOrUrl);
}
