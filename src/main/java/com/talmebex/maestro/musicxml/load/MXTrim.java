package com.talmebex.maestro.musicxml.load;

import com.talmebex.maestro.main.MainActivity;

/**
 * Rewrites xmls in place so each line holds a single tag or a single value, the form the readers
 * index by.
 */
public class MXTrim {
    private MainActivity m;

    public MXTrim(MainActivity m) {
        this.m = m;
    }

    public void trimXML() {
        // Trimming (moving excess for next line)
        //FORM: <tag> Trimmings </tag>
        // 1: Looking for indexes of ">"
        // 2: Looking for indexes of "<"
        // 3: Merging conflicting lines

        //1 Trim: Separate trimming after the ">"
        for (int i=0; i<m.xmlLoad.xmls.size(); i++) {
            // Text after the first ">" moves to a new next line; i-- runs the check again on the
            // shortened line, which now ends at ">".
            if (m.xmlLoad.xmls.get(i).line.contains(">")) {
                if (m.xmlLoad.xmls.get(i).line.indexOf(">")!=m.xmlLoad.xmls.get(i).line.length()-1) {  //if ">" is not last char
                    m.xmlLoad.addXML(i+1,m.xmlLoad.xmls.get(i).line.substring(m.xmlLoad.xmls.get(i).line.indexOf(">")+1,m.xmlLoad.xmls.get(i).line.length()));
                   m.xmlLoad.xmls.get(i).line =m.xmlLoad.xmls.get(i).line.substring(0,m.xmlLoad.xmls.get(i).line.indexOf(">")+1);
                    i--;
                }
            }
        }

        //2 Trim: Separate trimming after the "<"
        for (int i=0; i<m.xmlLoad.xmls.size(); i++) {
            // Text before the first "<" stays and the rest moves on; the repeat ends once "<"
            // leads the line.
            if (m.xmlLoad.xmls.get(i).line.contains("<")) {
                if (m.xmlLoad.xmls.get(i).line.indexOf("<")!=0) {  //if "<" is not first char
                    m.xmlLoad.addXML(i+1,m.xmlLoad.xmls.get(i).line.substring(m.xmlLoad.xmls.get(i).line.indexOf("<"),m.xmlLoad.xmls.get(i).line.length()));
                    m.xmlLoad.xmls.get(i).line =m.xmlLoad.xmls.get(i).line.substring(0,m.xmlLoad.xmls.get(i).line.indexOf("<"));
                    i--;
                }
            }
        }

        //3 Trim: Merging lines that contain ">" but no "<" into the line above

        for (int i=m.xmlLoad.xmls.size()-1; i>=0; i--) {
            // A ">" with no "<" belongs to a tag split across lines, so it is joined to the line
            // above with a space.
            if (m.xmlLoad.xmls.get(i).line.contains(">") && !m.xmlLoad.xmls.get(i).line.contains("<")) {
                if (i-1 >= 0) {
                   m.xmlLoad.xmls.get(i - 1).line =m.xmlLoad.xmls.get(i - 1).line + " " +m.xmlLoad.xmls.get(i).line;
                    m.xmlLoad.xmls.remove(i);
                }
            }
        }


        //4 Trim: Merging two lines that do not begin with "<" and do not end with ">"
        for (int i=m.xmlLoad.xmls.size()-1; i>=0; i--) {
            if (!m.xmlLoad.xmls.get(i).line.contains("<") && !m.xmlLoad.xmls.get(i).line.contains(">")) {
                if (i-1 >= 0 && !m.xmlLoad.xmls.get(i-1).line.contains("<") && !m.xmlLoad.xmls.get(i-1).line.contains(">")) {
                   m.xmlLoad.xmls.get(i - 1).line =m.xmlLoad.xmls.get(i - 1).line + " " +m.xmlLoad.xmls.get(i).line;
                    m.xmlLoad.xmls.remove(i);
                }
            }
        }

        //5 Trim: Trimming blank lines
        for (int i=m.xmlLoad.xmls.size()-1; i>=0; i--) {
            // Lines holding a comment opening are removed as a whole.
            if (m.xmlLoad.xmls.get(i).line.trim().equals("") || m.xmlLoad.xmls.get(i).line.trim().contains("<!--")) {
                m.xmlLoad.xmls.remove(i);
            }
        }

        //6 Trim: Removing information about color
        //after this step, all colors become default black
        for (int i=0; i<m.xmlLoad.xmls.size(); i++) {
            // The cut takes 16 characters from the match start: the 9 of ` color="#`, 6 hex digits
            // and the closing quote, so only six-digit colors are removed cleanly.
            if (m.xmlLoad.xmls.get(i).line.contains(" color=\"#")) {
               m.xmlLoad.xmls.get(i).line =m.xmlLoad.xmls.get(i).line.substring(0,m.xmlLoad.xmls.get(i).line.indexOf(" color=\"#")) +m.xmlLoad.xmls.get(i).line.substring(m.xmlLoad.xmls.get(i).line.indexOf(" color=\"#")+16,m.xmlLoad.xmls.get(i).line.length());
            }
        }
    }
}
