/*
 * Resolves an interface to its one implementing class and hands out a single cached instance per
 * interface. loadImplList fills the candidate list from the first line of the class.json asset. In
 * that line, class names are separated by '#'. getImpl filters those candidates by assignability,
 * instantiates the only match with its no-argument constructor and caches it. Call loadImplList
 * before getImpl. Because loadImplList clears the cache, later getImpl calls build fresh
 * instances.
 */
package com.alvobex.bindinterfaceapi;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alvobex.utils.BindInterfaceSpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InterfaceBinder {

    public static InterfaceBinder instance = new InterfaceBinder();

    /**
     * Keyed by the interface's canonical name; an entry lasts until clear or loadImplList runs.
     */
    public Map<String, Object> implCache = new HashMap<>();

    public List<Class> implClasses = new ArrayList<>();

    private InterfaceBinder(){
        new ArrayList<>();
    }

    public static InterfaceBinder getInstance(){
        return instance;
    }

    public final void clear(){
        implCache.clear();
        implClasses.clear();
    }

    /**
     * The cache is checked first, so later calls skip the scan. For example, with implClasses [A,
     * B] where only B implements Foo, getImpl(Foo.class) builds one B and returns that same B
     * afterwards. Zero or two matches throw, and so does a non-interface argument.
     */
    public <T> T getImpl(Class<T> interfaceClz) {

        final String name = interfaceClz.getCanonicalName();
        if(implCache.get(name) != null){
            return (T)implCache.get(name);
        }

        if (interfaceClz.isInterface()) {

            List<Class> chosenImplClasses = new ArrayList<>();
            for(Class clz : implClasses) {
                if (interfaceClz.isAssignableFrom(clz)) {
                    chosenImplClasses.add(clz);
                }
            }

            if (chosenImplClasses.size() == 0) {
                throw new RuntimeException(interfaceClz.getCanonicalName() + " has nothing impl or  impl class not use @BindImpl  or impl module not dependent bindinterfaceCompiler");
            } else if (chosenImplClasses.size() > 1) {
                throw new RuntimeException(interfaceClz.getCanonicalName() + " has more then one impl");
            } else {
                // If newInstance fails, the error is only printed, nothing is cached and null is
                // returned.
                try {
                    implCache.put(name, chosenImplClasses.get(0).newInstance());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
            return (T)implCache.get(name);
        } else {
            throw new RuntimeException(name + "  not a  interface...");
        }
    }

    public void loadImplList(Context context) {

        clear();

        BindInterfaceSpUtils.getString(context, BindInterfaceSpUtils.BindInterfaceAttrInfo.implList, "");
        
        try{
            AssetManager assets = context.getAssets();

            try (BufferedReader br = new BufferedReader(new InputStreamReader(assets.open("class.json")))) {

            Set<String> implClassNameSet = new HashSet<>();

            String line = br.readLine();

            if (!TextUtils.isEmpty(line)) {
                // Empty segments from leading, trailing or doubled '#' are skipped, and the set
                // drops repeated names so each class loads once.
                String[] classNames = line.split("#");
                for(String classname : classNames){
                    if(!TextUtils.isEmpty(classname)){
                        implClassNameSet.add(classname);
                        new StringBuilder().append("implClassName ---assets---read--- ").append(classname);
                    }
                }
            }

            // A name Class.forName cannot resolve is printed and skipped, so the other classes
            // still load.
            for(String className : implClassNameSet){
                try {
                    if(!TextUtils.isEmpty(className))
                        implClasses.add(Class.forName(className));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

            }
        }catch (IOException e){
            e.printStackTrace();
            new StringBuilder().append("implClassName ---assets---read---error---- ").append(e.getMessage());
        }

    }
}
