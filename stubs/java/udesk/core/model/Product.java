// Stand-in for the Udesk chat SDK's product message: it keeps what it is given.
package udesk.core.model;

import org.json.JSONObject;

import java.util.List;

public class Product {
    public String imgUrl, name, url;
    public JSONObject customParameters;
    public List<ParamsBean> params;

    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public void setName(String name) { this.name = name; }
    public void setUrl(String url) { this.url = url; }
    public void setCustomParameters(JSONObject customParameters) { this.customParameters = customParameters; }
    public void setParams(List<ParamsBean> params) { this.params = params; }

    public static class ParamsBean {
        public String text, color;
        public boolean fold, breakX;
        public int size;

        public void setText(String text) { this.text = text; }
        public void setColor(String color) { this.color = color; }
        public void setFold(boolean fold) { this.fold = fold; }
        public void setBreakX(boolean breakX) { this.breakX = breakX; }
        public void setSize(int size) { this.size = size; }
    }
}
