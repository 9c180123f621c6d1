#!/usr/bin/env python3
"""Rewrites unpacked AAR res/ folders (made for aapt2) into the form that Debian's aapt v1 links against
framework-res.apk (API 29): <id> and <macro> tags, duplicate styleable attributes, and references to
framework resources newer than that apk (those lines and the -v30+ folders are dropped).
Styleable attributes dropped that way are listed in DROPPED, so that --alias can point their R fields, which the
libraries' classes read, at the library's own attribute of the same name.
Usage: fix-aar-res.py FRAMEWORK_RESOURCE_DUMP DROPPED RES_DIR...
       fix-aar-res.py --alias DROPPED R_JAVA..."""
import os, re, shutil, sys

if sys.argv[1] == '--alias':
    dropped = set(open(sys.argv[2]).read().split())
    for r_java in sys.argv[3:]:
        text = open(r_java, encoding='utf-8').read()
        for entry in dropped:
            styleable, attr = entry.split(':')
            own = re.search(rf'(\s*public static (?:final )?int ){styleable}_{attr} ?= ?(\d+);', text)
            if own and f' {styleable}_android_{attr} ' not in text:
                text = text.replace(own.group(0), own.group(0) + f'{own.group(1)}{styleable}_android_{attr} = {own.group(2)};')
        open(r_java, 'w', encoding='utf-8').write(text)
    sys.exit()

framework = set(re.findall(r'spec resource 0x\w+ android:(\w+/\w+)', open(sys.argv[1]).read()))
dropped = open(sys.argv[2], 'a')
res_dirs = sys.argv[3:]

def newer_folder(name):
    m = re.search(r'-v(\d+)$', name)
    return m and int(m.group(1)) > 29

def unknown_android_ref(text):
    for kind, name in re.findall(r'[@?]android:(?:(\w+)/)?(\w+)', text):
        if f'{kind or "attr"}/{name}' not in framework:
            return True
    for name in re.findall(r'name="android:(\w+)"', text):
        if f'attr/{name}' not in framework:
            return True
    return False

macros = {}
for res in res_dirs:
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)) if folder.startswith('values') else []:
            text = open(os.path.join(res, folder, f), encoding='utf-8').read()
            macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))

def expand(text):
    while '@macro/' in text:
        text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
    return text

for res in res_dirs:
    for folder in sorted(os.listdir(res)):
        path = os.path.join(res, folder)
        if newer_folder(folder):
            shutil.rmtree(path)
            continue
        for f in os.listdir(path):
            if not f.endswith('.xml'):
                continue
            file = os.path.join(path, f)
            text = expand(open(file, encoding='utf-8').read())
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
            text = re.sub(r'<dimen name="(\w+)">(\d+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            if folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', text)
            def drop_new_styleable_attrs(m):
                for attr in re.findall(r'<attr name="android:(\w+)"\s*/>', m.group(0)):
                    if f'attr/{attr}' not in framework:
                        dropped.write(f'{m.group(1)}:{attr}\n')
                return m.group(0)
            re.sub(r'<declare-styleable name="(\w+)"[^>]*>.*?</declare-styleable>', drop_new_styleable_attrs, text, flags=re.S)
            # drop single-line elements and attributes that name framework resources newer than API 29
            lines = [l for l in text.split('\n') if not (l.strip().startswith('<') and l.strip().endswith('>')
                     and ('<item' in l or '<attr' in l or '<enum' in l or '<flag' in l) and unknown_android_ref(l))]
            text = '\n'.join(lines)
            text = re.sub(r'\s+android:(\w+)="([^"]*)"', lambda m: '' if f'attr/{m.group(1)}' not in framework
                          or unknown_android_ref(m.group(2)) else m.group(0), text)
            # styleables may list one attribute twice (aapt v1 refuses)
            def dedupe(m):
                seen, out = set(), []
                for l in m.group(0).split('\n'):
                    key = re.search(r'<attr name="([^"]+)"\s*/>', l)
                    if key and key.group(1) in seen:
                        continue
                    seen.add(key.group(1)) if key else None
                    out.append(l)
                return '\n'.join(out)
            text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
            open(file, 'w', encoding='utf-8').write(text)
