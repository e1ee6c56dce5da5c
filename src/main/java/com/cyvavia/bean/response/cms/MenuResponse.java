package com.cyvavia.bean.response.cms;

import com.cyvavia.bean.cms.menu.Menu;
import java.util.List;

/**
 * The menu of the content service: its links, one a row of the category list.
 */
public class MenuResponse {

    private List<Menu> menulist;

    public List<Menu> getMenulist() {
        return menulist;
    }

    public void setMenulist(List<Menu> menulist) {
        this.menulist = menulist;
    }
}
