/*
 * Builds demo data in memory for the IM UI, using only Random and the system clock. getContactList
 * makes 50 contacts with a random one-character prefix. getSampleData returns a fixed sequence of
 * XYIMMessage objects that covers many message types, both directions and several statuses. Each
 * call builds a new ArrayList of new objects, so callers may change the result without affecting
 * later calls.
 */
package com.telneria.xinyou.uikit.ui.im.data;

import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataServer {
    /**
     * Each contact's name is a random character from ch plus a label and the loop index. The
     * avatar string ends in the same index, so each of the 50 entries differs from the others.
     */
    public static List<Contact> getContactList() {
        // ch.length is the bound passed to nextInt, so any character in this array can be picked,
        // and the array can be edited without changing the loop.
        char[] ch = "\u6e05\u6587\u6076\u8363\u592a\u73e7UI\u5594\u5e73\u5b89\u9501\u5f85\u8d39\u56fd\u82b1\u9152\u79d1\u697c\u8d75\u661f\u8f66V\u5907\u5b81\u68a6".toCharArray();
        int length = ch.length;
        // The Random is unseeded, so the prefixes differ between calls. For example, if nextInt
        // returns 3 on the pass where i is 7, the name is ch[3] followed by the label and 7.
        Random r = new Random();
        List<Contact> initData = new ArrayList<>();
        // Counting down from 50 to 1 gives exactly 50 contacts, with indices in descending order
        // in the list.
        for (int i = 50; i > 0; i--) {
            Contact contact = new Contact();
            // A char followed by a String concatenates as text. Two chars added together would
            // give an int sum instead.
            contact.setName(ch[r.nextInt(length)] + "测试名字:" + i);
            contact.setAvatar("https://api.ixiaowai.cn/api/api.php?" + i);
            initData.add(contact);
        }
        return initData;
    }

    /**
     * Returns 30 messages in a fixed order. Only type, direction, status, file name and time are
     * set, and each message sets only some of them.
     */
    public static List<XYIMMessage> getSampleData() {
        List<XYIMMessage> data = new ArrayList<>();
        XYIMMessage message = new XYIMMessage();

        // The first two entries are the same in-progress text message, once sent and once
        // received.
        message.setType(XYIMMessage.Type.TXT);
        message.setDirect(XYIMMessage.Direct.SEND);
        message.setStatus(XYIMMessage.Status.INPROGRESS);
        data.add(message);

        XYIMMessage receive = new XYIMMessage();
        receive.setType(XYIMMessage.Type.TXT);
        receive.setDirect(XYIMMessage.Direct.RECEIVE);
        receive.setStatus(XYIMMessage.Status.INPROGRESS);
        data.add(receive);

        XYIMMessage picReceive = new XYIMMessage();
        picReceive.setType(XYIMMessage.Type.IMAGE);
        picReceive.setDirect(XYIMMessage.Direct.RECEIVE);
        // The image is the only entry marked FAIL. The video next to it is the only one marked
        // SUCCESS.
        picReceive.setStatus(XYIMMessage.Status.FAIL);
        data.add(picReceive);

        XYIMMessage video = new XYIMMessage();
        video.setType(XYIMMessage.Type.VIDEO);
        video.setDirect(XYIMMessage.Direct.SEND);
        video.setStatus(XYIMMessage.Status.SUCCESS);
        data.add(video);

        // From here on no status is set, so these messages keep whatever status XYIMMessage starts
        // with.
        XYIMMessage reference = new XYIMMessage();
        reference.setType(XYIMMessage.Type.REFERENCE);
        reference.setDirect(XYIMMessage.Direct.RECEIVE);
        data.add(reference);

        XYIMMessage card = new XYIMMessage();
        card.setType(XYIMMessage.Type.BUSINESS_CARD);
        card.setDirect(XYIMMessage.Direct.SEND);
        data.add(card);

        XYIMMessage cloundFile = new XYIMMessage();
        cloundFile.setType(XYIMMessage.Type.FILE_CLOUND);
        cloundFile.setDirect(XYIMMessage.Direct.RECEIVE);
        data.add(cloundFile);

        XYIMMessage dir = new XYIMMessage();
        dir.setType(XYIMMessage.Type.FILE_DIR);
        dir.setDirect(XYIMMessage.Direct.SEND);
        data.add(dir);

        // The FILE entries differ only by direction and file-name extension. The .pdf entry is the
        // only one received.
        XYIMMessage xls = new XYIMMessage();
        xls.setType(XYIMMessage.Type.FILE);
        xls.setDirect(XYIMMessage.Direct.SEND);
        xls.setFileName("5月数据反馈.xls");
        data.add(xls);

        XYIMMessage pdf = new XYIMMessage();
        pdf.setType(XYIMMessage.Type.FILE);
        pdf.setDirect(XYIMMessage.Direct.RECEIVE);
        pdf.setFileName("提案大纲.pdf");
        data.add(pdf);

        XYIMMessage ppt = new XYIMMessage();
        ppt.setType(XYIMMessage.Type.FILE);
        ppt.setDirect(XYIMMessage.Direct.SEND);
        ppt.setFileName("提案初稿.ppt");
        data.add(ppt);

        // The file name, not the variable name, decides what each entry carries. For example, the
        // variable psd holds an .xd name.
        XYIMMessage file = new XYIMMessage();
        file.setType(XYIMMessage.Type.FILE);
        file.setDirect(XYIMMessage.Direct.SEND);
        file.setFileName("云盘页源文件.psd");
        data.add(file);

        XYIMMessage psd = new XYIMMessage();
        psd.setType(XYIMMessage.Type.FILE);
        psd.setDirect(XYIMMessage.Direct.SEND);
        psd.setFileName("搜索页源文件.xd");
        data.add(psd);
        XYIMMessage ai = new XYIMMessage();
        ai.setType(XYIMMessage.Type.FILE);
        ai.setDirect(XYIMMessage.Direct.SEND);
        ai.setFileName("线条源文件.ai");
        data.add(ai);

        XYIMMessage zip = new XYIMMessage();
        zip.setType(XYIMMessage.Type.FILE);
        zip.setDirect(XYIMMessage.Direct.SEND);
        zip.setFileName("打包文件名.zip");
        data.add(zip);
        XYIMMessage other = new XYIMMessage();
        other.setType(XYIMMessage.Type.FILE);
        other.setDirect(XYIMMessage.Direct.SEND);
        // This extension is not one of the others in the list.
        other.setFileName("未知文件名.ntr");
        data.add(other);
        XYIMMessage music = new XYIMMessage();
        music.setType(XYIMMessage.Type.FILE);
        music.setDirect(XYIMMessage.Direct.SEND);
        music.setFileName("音乐.mp3");
        data.add(music);

        XYIMMessage txt = new XYIMMessage();
        txt.setType(XYIMMessage.Type.FILE);
        txt.setDirect(XYIMMessage.Direct.SEND);
        txt.setFileName("汇报.txt");
        data.add(txt);
        XYIMMessage mov = new XYIMMessage();
        mov.setType(XYIMMessage.Type.FILE);
        mov.setDirect(XYIMMessage.Direct.SEND);
        mov.setFileName("视频.mov");
        data.add(mov);

        XYIMMessage pic = new XYIMMessage();
        pic.setType(XYIMMessage.Type.FILE);
        pic.setDirect(XYIMMessage.Direct.SEND);
        pic.setFileName("图片.jpg");
        data.add(pic);
        XYIMMessage approval = new XYIMMessage();
        approval.setType(XYIMMessage.Type.APPROVAL);
        approval.setDirect(XYIMMessage.Direct.SEND);
        // From here on each message reads the clock on its own, so the times can differ by a few
        // milliseconds.
        approval.setTime(System.currentTimeMillis());
        data.add(approval);
        XYIMMessage out = new XYIMMessage();
        out.setType(XYIMMessage.Type.TXT);
        out.setDirect(XYIMMessage.Direct.SEND);
        out.setTime(System.currentTimeMillis());
        data.add(out);

        XYIMMessage in = new XYIMMessage();
        in.setType(XYIMMessage.Type.MALL);
        in.setDirect(XYIMMessage.Direct.RECEIVE);
        in.setTime(System.currentTimeMillis());
        data.add(in);

        XYIMMessage out1 = new XYIMMessage();
        out1.setType(XYIMMessage.Type.REPORT);
        out1.setDirect(XYIMMessage.Direct.RECEIVE);
        out1.setTime(System.currentTimeMillis());
        data.add(out1);

        XYIMMessage in1 = new XYIMMessage();
        in1.setType(XYIMMessage.Type.REWARD);
        in1.setDirect(XYIMMessage.Direct.RECEIVE);
        in1.setTime(System.currentTimeMillis());
        data.add(in1);

        XYIMMessage in2 = new XYIMMessage();
        in2.setType(XYIMMessage.Type.ANNOUCEMENT);
        in2.setDirect(XYIMMessage.Direct.RECEIVE);
        in2.setTime(System.currentTimeMillis());
        data.add(in2);

        XYIMMessage out2 = new XYIMMessage();
        out2.setType(XYIMMessage.Type.LINK);
        out2.setDirect(XYIMMessage.Direct.RECEIVE);
        out2.setTime(System.currentTimeMillis());
        data.add(out2);

        XYIMMessage in4 = new XYIMMessage();
        in4.setType(XYIMMessage.Type.LOCATION);
        in4.setDirect(XYIMMessage.Direct.RECEIVE);
        in4.setTime(System.currentTimeMillis());
        data.add(in4);

        XYIMMessage out3 = new XYIMMessage();
        out3.setType(XYIMMessage.Type.GROUP_INVITATION);
        out3.setDirect(XYIMMessage.Direct.RECEIVE);
        out3.setTime(System.currentTimeMillis());
        data.add(out3);

        // This is the only entry that sets no direction.
        XYIMMessage system = new XYIMMessage();
        system.setType(XYIMMessage.Type.SYSTEM_INFO);
        system.setTime(System.currentTimeMillis());
        data.add(system);
        // The list holds 30 entries in all.
        return data;
    }
}
