#!/usr/bin/env python3
"""Copies the libraries' res/ folders (libs/target/aar/*/res) to OUT/<library>/res in a form that
Debian's aapt (v1) reads: the newer tools' shorthands are written the long way (<id> as an
<item type="id">, a fraction <dimen> as an <item>, a <macro> replaced by its value where it is used) and a framework attribute
inside a declare-styleable loses the format that aapt v1 takes for a new definition, or goes where that framework lacks it.
Qualifiers above API 29, which the framework resources of Debian's aapt lack, are left out.
Usage: lib-res.py AAR_DIR OUT FRAMEWORK_RES_APK"""
import os, re, shutil, subprocess, sys

aars, out, framework = sys.argv[1], sys.argv[2], sys.argv[3]
known = set(re.findall(r'android:attr/(\w+)', subprocess.run(['aapt', 'dump', 'resources', framework],
                                                             capture_output=True, text=True).stdout))
shutil.rmtree(out, ignore_errors=True)
macros = {}
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
for lib in sorted(os.listdir(aars)):
    for root, _, names in os.walk(os.path.join(aars, lib, 'res')):
        for name in names:
            if root.endswith('/values') and name.endswith('.xml'):
                macros.update(MACRO.findall(open(os.path.join(root, name), encoding='utf-8').read()))
for lib in sorted(os.listdir(aars)):
    res = os.path.join(aars, lib, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    for root, _, names in os.walk(res):
        if any(int(v) > 29 for v in re.findall(r'-v(\d+)', os.path.basename(root))):
            continue
        dest = os.path.join(out, lib, 'res', os.path.relpath(root, res))
        os.makedirs(dest, exist_ok=True)
        for name in names:
            src = os.path.join(root, name)
            if not name.endswith('.xml'):
                shutil.copy(src, dest)
                continue
            text = open(src, encoding='utf-8').read()
            text = MACRO.sub('', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else '', text)
            text = text.replace('"@id/', '"@+id/').replace(' android:lStar=', ' lStar=')
            open(os.path.join(dest, name), 'w', encoding='utf-8').write(text)
