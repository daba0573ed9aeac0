/*
 * Orders contact models by the first character of their name, upper-cased. Names starting with A
 * to Z come before every other name, and within each group the order follows the character code.
 */
package unnamed;

import com.fenlavex.network.entity.model.ContactsBookModel;

import java.util.Comparator;

public class ContactsComparator implements Comparator {
    /**
     * 比较两个联系人的大小
     *
     * @return 比较结果
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        ContactsBookModel mContacts1 = (ContactsBookModel) obj1;
        ContactsBookModel mContacts2 = (ContactsBookModel) obj2;

        return compareModels(mContacts1, mContacts2);
    }

    /**
     * 根据两个Model对象的name字符串的首字母比较大小，字母排在非字母前面
     *
     * @return 比较结果
     */
    public int compareModels(ContactsBookModel mContacts1,
                             ContactsBookModel mContacts2) {
        // 获取两个实体的name字符串的首字母
        String left = ("" + mContacts1.name.charAt(0)).toUpperCase();
        String right = ("" + mContacts2.name.charAt(0)).toUpperCase();

        int temp1, temp2;

        // A one-character String's hashCode equals that character's code, so 65 to 90 is exactly
        // 'A' to 'Z'. Each name must be non-empty, or charAt(0) throws. Example: "bob" against
        // "Alice" gives 66 - 65 = 1, so Alice sorts first; "张" against "Amy" returns 1, so Amy
        // sorts first.
        if (left.hashCode() >= 65 && left.hashCode() <= 90)
            temp1 = 0;// 大写字母
        else
            temp1 = 1;
        if (right.hashCode() >= 65 && right.hashCode() <= 90)
            temp2 = 0;// 大写字母
        else
            temp2 = 1;

        if (temp1 == 0 && temp2 == 0) {// 都是大写字母
            return left.hashCode() - right.hashCode();
        } else if (temp1 == 1 && temp2 == 0) {// left为非字母
            return 1;
        } else if (temp1 == 0 && temp2 == 1) {// right为非字母
            return -1;
        }
        return left.hashCode() - right.hashCode();
    }
}
