package sort;

import com.calreren.ztb.org.bean.OrgSmsMemberBean;

import java.util.Comparator;

import pinyin.PinyinConverter;

/**
 * Orders contacts by index letter, with "#" (no letter) last, then by the pinyin of their names.
 */
public class PinyinComparator implements Comparator<OrgSmsMemberBean> {

    @Override
    public int compare(OrgSmsMemberBean o1, OrgSmsMemberBean o2) {
        boolean other1 = "#".equals(o1.belongLetter);
        boolean other2 = "#".equals(o2.belongLetter);
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int byLetter = String.valueOf(o1.belongLetter).compareToIgnoreCase(String.valueOf(o2.belongLetter));
        if (byLetter != 0) {
            return byLetter;
        }
        return PinyinConverter.toPinyin(o1.getUserName()).compareTo(PinyinConverter.toPinyin(o2.getUserName()));
    }
}
