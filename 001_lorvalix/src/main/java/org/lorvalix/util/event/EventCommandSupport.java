/*
 * Event that also carries the names of the commands to run on it, parsed from a comma-separated
 * string.
 */
package org.lorvalix.util.event;

import java.util.StringTokenizer;

/**
 * 事件命令支持
 *
 */
public class EventCommandSupport extends BaseEvent implements BusinessCommandAware{
    public EventCommandSupport(String eventName) {
        super(eventName);
    }

    private String[] businessCommand;

    public EventCommandSupport(String eventName,String cmd){
        super(eventName);
        // For example "hello,world" yields {"hello", "world"}; StringTokenizer skips empty tokens,
        // so "a,,b" yields two names and countTokens sizes the array exactly.
        StringTokenizer st =new StringTokenizer(cmd,",");
        businessCommand = new String[st.countTokens()];
        int i=0;
        while (st.hasMoreTokens()){
            businessCommand[i++]=st.nextToken();
        }
    }

    public String[] getBusinessCommand() {
        return businessCommand;
    }

    public void setBusinessCommand(String[] strings) {
        businessCommand = strings;
    }
}
